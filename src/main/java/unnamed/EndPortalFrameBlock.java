package unnamed;

import java.util.List;
import java.util.Random;

/**
 * End portal frame. Metadata bits 0-1 hold the facing and bit 4 that an eye of ender sits in
 * it. It cannot be broken in survival and drops nothing.
 */
public final class EndPortalFrameBlock extends Block {
   private FloatStatsProvider topIcon;

   public EndPortalFrameBlock() {
      super(Block2.glass);
      this.setBlockBounds(0.0F, 0.0F, 0.0F, 1.0F, 0.8125F, 1.0F);
   }

   @Override
   public final FloatStatsProvider getIcon(int side, int meta) {
      return side == 1 ? this.topIcon : (side == 0 ? Blocks.endStone.getIcon(side, 0) : this.blockIcon);
   }

   @Override
   public final void registerBlockIcons(LayerResolver resolver) {
      this.blockIcon = resolver.registerIcon(this.getIconName() + ApiStrings.strings[750]);
      this.topIcon = resolver.registerIcon(this.getIconName() + CommonStrings.literals[897]);
   }

   @Override
   public final boolean isOpaqueCube() {
      return false;
   }

   @Override
   public final int getTickRate() {
      return 26;
   }

   @Override
   public final void onAwake() {
      this.setBlockBounds(0.0F, 0.0F, 0.0F, 1.0F, 0.8125F, 1.0F);
   }

   @Override
   public final void addCollisionBoxes(World world, int x, int y, int z, BoundingBox box, List list, Entity entity) {
      this.setBlockBounds(0.0F, 0.0F, 0.0F, 1.0F, 0.8125F, 1.0F);
      super.addCollisionBoxes(world, x, y, z, box, list, entity);
      if (hasEye(world.getBlockMetadata(x, y, z))) {
         this.setBlockBounds(0.3125F, 0.8125F, 0.3125F, 0.6875F, 1.0F, 0.6875F);
         super.addCollisionBoxes(world, x, y, z, box, list, entity);
      }

      this.onAwake();
   }

   private static boolean hasEye(int meta) {
      return (meta & 4) != 0;
   }

   @Override
   public final Actor getItemDropped(int meta, Random random, int fortune) {
      return null;
   }

   @Override
   public final void onBlockPlacedBy(World world, int x, int y, int z, LivingEntity placer, ItemStack2 stack) {
      int facing = ((MathHelper.floor((double)(placer.rotationYaw * 4.0F / 360.0F) + 0.5D) & 3) + 2) % 4;
      world.setBlockWithFlags(x, y, z, facing, 2);
   }

   @Override
   public final boolean requiresUpdates() {
      return true;
   }

   /**
    * A filled frame gives comparators full power.
    */
   @Override
   public final int getStrongPower(World world, int x, int y, int z) {
      return hasEye(world.getBlockMetadata(x, y, z)) ? 15 : 0;
   }
}
