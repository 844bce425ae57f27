package unnamed;

import java.util.List;

/**
 * Stairs cut from another block: a half-height slab with a step on one half. The low two
 * metadata bits give the side the step stands on, 0 x+, 1 x-, 2 z+, 3 z- (StructurePiece turns
 * them in those pairs); bit 4 turns the stairs upside down. Faces, colour and strength come from
 * the block the stairs are made of.
 */
public final class StairsBlock extends Block {
   private static final int UPSIDE_DOWN = 4;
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

   private void setSlabBounds(int meta) {
      float minY = (meta & UPSIDE_DOWN) != 0 ? 0.5F : 0.0F;
      this.setBlockBounds(0.0F, minY, 0.0F, 1.0F, minY + 0.5F, 1.0F);
   }

   private void setStepBounds(int meta) {
      float minY = (meta & UPSIDE_DOWN) != 0 ? 0.0F : 0.5F;
      int facing = meta & 3;
      float minX = facing == 0 ? 0.5F : 0.0F;
      float maxX = facing == 1 ? 0.5F : 1.0F;
      float minZ = facing == 2 ? 0.5F : 0.0F;
      float maxZ = facing == 3 ? 0.5F : 1.0F;
      this.setBlockBounds(minX, minY, minZ, maxX, minY + 0.5F, maxZ);
   }

   @Override
   public final void onBlockRemoved(BlockAccess access, int x, int y, int z) {
      this.setSlabBounds(access.getBlockMetadata(x, y, z));
   }

   @Override
   public final void onAwake() {
      this.setBlockBounds(0.0F, 0.0F, 0.0F, 1.0F, 1.0F, 1.0F);
   }

   /** The slab, then the step. */
   @Override
   public final void addCollisionBoxes(World world, int x, int y, int z, BoundingBox box, List list, Entity entity) {
      int meta = world.getBlockMetadata(x, y, z);
      this.setSlabBounds(meta);
      super.addCollisionBoxes(world, x, y, z, box, list, entity);
      this.setStepBounds(meta);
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

   /** Render type 10, which FlyingController reads as stairs. */
   @Override
   public final int getTickRate() {
      return 10;
   }

   /** A click on the underside, or on the upper half of a side, turns the stairs upside down. */
   @Override
   public final int onBlockDestroyed(World world, int x, int y, int z, int side, float hitY, int meta) {
      return side == 0 || side != 1 && hitY > 0.5F ? meta | UPSIDE_DOWN : meta;
   }

   /** The step stands on the far side from the placer. */
   @Override
   public final void onBlockPlacedBy(World world, int x, int y, int z, LivingEntity placer, ItemStack2 stack) {
      int face = PistonBlock.horizontalLookFace(placer);
      int facing = face == 5 ? 0 : (face == 4 ? 1 : (face == 3 ? 2 : 3));
      world.setBlockWithFlags(x, y, z, facing | world.getBlockMetadata(x, y, z) & UPSIDE_DOWN, 2);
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
   public final float getExplosionResistance(Entity entity) {
      return this.base.getExplosionResistance(entity);
   }
}
