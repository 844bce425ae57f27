package unnamed;

import java.util.List;
import java.util.Random;

/**
 * End portal frame. As LootRoomPiece places it, metadata bits 0-1 hold the facing and bit 4 that
 * an eye sits in it; the eye stands as a small block on top. It drops nothing.
 */
public final class EndPortalFrameBlock extends Block {
   private static final int EYE = 4;
   private static final float HEIGHT = 0.75F;
   private static final float EYE_HALF = 0.125F;
   private FloatStatsProvider topIcon;

   public EndPortalFrameBlock() {
      super(Block2.glass);
      this.onAwake();
   }

   @Override
   public final FloatStatsProvider getIcon(int side, int meta) {
      return side == 1 ? this.topIcon : this.blockIcon;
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
   public final void onAwake() {
      this.setBlockBounds(0.0F, 0.0F, 0.0F, 1.0F, HEIGHT, 1.0F);
   }

   @Override
   public final void addCollisionBoxes(World world, int x, int y, int z, BoundingBox box, List list, Entity entity) {
      this.onAwake();
      super.addCollisionBoxes(world, x, y, z, box, list, entity);
      if ((world.getBlockMetadata(x, y, z) & EYE) != 0) {
         this.setBlockBounds(0.5F - EYE_HALF, HEIGHT, 0.5F - EYE_HALF, 0.5F + EYE_HALF, 1.0F, 0.5F + EYE_HALF);
         super.addCollisionBoxes(world, x, y, z, box, list, entity);
      }
      this.onAwake();
   }

   @Override
   public final Actor getItemDropped(int meta, Random random, int fortune) {
      return null;
   }

   /** Faces the placer (DirectionTables numbering). */
   @Override
   public final void onBlockPlacedBy(World world, int x, int y, int z, LivingEntity placer, ItemStack2 stack) {
      int facing = MathHelper.floorToInt((double)(placer.rotationYaw * 4.0F / 360.0F) + 2.5D) & 3;
      world.setBlockWithFlags(x, y, z, facing, 2);
   }
}
