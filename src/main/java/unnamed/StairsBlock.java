package unnamed;

import java.util.List;
import java.util.Random;

/**
 * Stairs cut from another block. The low two metadata bits give the side the step rises toward
 * (0 east, 1 west, 2 south, 3 north) and bit 4 turns the stairs upside down. Faces, sounds,
 * strength and most events come from the block the stairs are made of.
 */
public final class StairsBlock extends Block {
   private final Block base;
   private final int baseMeta;

   public StairsBlock(Block base, int baseMeta) {
      super(base.mapColor);
      this.base = base;
      this.baseMeta = baseMeta;
      this.setHardness(base.blockHardnessValue);
      // setBlastResistance stores three times its argument.
      this.setBlastResistance(base.blastResistance / 3.0F);
      this.setStepSound(base.stepSound);
      this.lightLevel = 255;
      this.useNeighborBrightness = true;
      this.parent = Opcode.nullOpcode;
   }

   @Override
   public final void onBlockRemoved(BlockAccess access, int x, int y, int z) {
      this.setHalfBounds(access.getBlockMetadata(x, y, z));
   }

   private void setHalfBounds(int meta) {
      if ((meta & 4) != 0) {
         this.setBlockBounds(0.0F, 0.5F, 0.0F, 1.0F, 1.0F, 1.0F);
      } else {
         this.setBlockBounds(0.0F, 0.0F, 0.0F, 1.0F, 0.5F, 1.0F);
      }
   }

   @Override
   public final void onAwake() {
      this.setBlockBounds(0.0F, 0.0F, 0.0F, 1.0F, 1.0F, 1.0F);
   }

   /**
    * Adds the half slab and then the step on top of it (below it when upside down).
    */
   @Override
   public final void addCollisionBoxes(World world, int x, int y, int z, BoundingBox box, List list, Entity entity) {
      int meta = world.getBlockMetadata(x, y, z);
      this.setHalfBounds(meta);
      super.addCollisionBoxes(world, x, y, z, box, list, entity);
      float minY = (meta & 4) != 0 ? 0.0F : 0.5F;
      float maxY = minY + 0.5F;
      switch (meta & 3) {
         case 0:
            this.setBlockBounds(0.5F, minY, 0.0F, 1.0F, maxY, 1.0F);
            break;
         case 1:
            this.setBlockBounds(0.0F, minY, 0.0F, 0.5F, maxY, 1.0F);
            break;
         case 2:
            this.setBlockBounds(0.0F, minY, 0.5F, 1.0F, maxY, 1.0F);
            break;
         default:
            this.setBlockBounds(0.0F, minY, 0.0F, 1.0F, maxY, 0.5F);
      }

      super.addCollisionBoxes(world, x, y, z, box, list, entity);
      this.setBlockBounds(0.0F, 0.0F, 0.0F, 1.0F, 1.0F, 1.0F);
   }

   @Override
   public final boolean isOpaqueCube() {
      return false;
   }

   @Override
   public final boolean renderAsNormalBlock() {
      return false;
   }

   @Override
   public final int getTickRate() {
      return 10;
   }

   /**
    * The step rises away from the placer; a click on the underside or on the upper half of a side
    * turns the stairs upside down.
    */
   @Override
   public final int onBlockDestroyed(World world, int x, int y, int z, int side, float hitY, int meta) {
      return side != 0 && (side == 1 || (double)hitY <= 0.5D) ? meta : meta | 4;
   }

   @Override
   public final void onBlockPlacedBy(World world, int x, int y, int z, LivingEntity placer, ItemStack2 stack) {
      int facing = MathHelper.floor((double)(placer.rotationYaw * 4.0F / 360.0F) + 0.5D) & 3;
      int upsideDown = world.getBlockMetadata(x, y, z) & 4;
      int meta = facing == 0 ? 2 : (facing == 1 ? 1 : (facing == 2 ? 3 : 0));
      world.setBlockWithFlags(x, y, z, meta | upsideDown, 2);
   }

   @Override
   public final FloatStatsProvider getIcon(int side, int meta) {
      return this.base.getIcon(side, this.baseMeta);
   }

   @Override
   public final void registerBlockIcons(LayerResolver resolver) {
   }

   @Override
   public final int getRenderBlockPass() {
      return this.base.getRenderBlockPass();
   }

   @Override
   public final PaletteColor getMapColorFor(int meta) {
      return this.base.getMapColorFor(this.baseMeta);
   }

   @Override
   public final void randomDisplayTick(World world, int x, int y, int z, Random random) {
      this.base.randomDisplayTick(world, x, y, z, random);
   }

   @Override
   public final void onEntityCollidedAt(World world, int x, int y, int z, AbstractPlayer player) {
      this.base.onEntityCollidedAt(world, x, y, z, player);
   }

   @Override
   public final float getExplosionResistance(Entity entity) {
      return this.base.getExplosionResistance(entity);
   }

   @Override
   public final boolean isRandomlyTicking() {
      return this.base.isRandomlyTicking();
   }

   @Override
   public final boolean isCollidable() {
      return this.base.isCollidable();
   }

   @Override
   public final void onEntityCollided(World world, int x, int y, int z, Entity entity) {
      this.base.onEntityCollided(world, x, y, z, entity);
   }

   @Override
   public final boolean onBlockActivated(World world, int x, int y, int z, AbstractPlayer player, int side, float hitX, float hitY, float hitZ) {
      return this.base.onBlockActivated(world, x, y, z, player, 0, 0.0F, 0.0F, 0.0F);
   }
}
