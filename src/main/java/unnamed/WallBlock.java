package unnamed;

import java.util.List;

/**
 * Wall built from another block: a thick post reaching out to the walls, fence gates and full
 * opaque blocks beside it (FenceBlock2's joins). Like a fence its collision reaches half a block
 * above it, as Entity expects of render type 32.
 */
public final class WallBlock extends Block {
   private static final float POST = 0.5F;
   private static final float COLLISION_HEIGHT = 1.5F;
   /** The two kinds (metadata 0 and 1, RecipeRegistry) named by their metadata for the item. */
   public static final String[] variantNames = {"0", "1"};
   private final Block base;

   public WallBlock(Block base) {
      super(base.mapColor);
      this.base = base;
      this.setHardness(base.blockHardnessValue);
      // setBlastResistance stores three times its argument.
      this.setBlastResistance(base.blastResistance / 3.0F);
      this.setStepSound(base.stepSound);
      this.parent = Opcode.nullOpcode;
   }

   @Override
   public final FloatStatsProvider getIcon(int side, int meta) {
      return this.base.getIcon(side, 0);
   }

   @Override
   public final void registerBlockIcons(LayerResolver resolver) {
   }

   /** Render type 32, which Entity and PathFinder2 read as a wall. */
   @Override
   public final int getTickRate() {
      return 32;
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
   public final boolean canPlaceBlockAt(BlockAccess access, int x, int y, int z) {
      return false;
   }

   @Override
   public final void onBlockRemoved(BlockAccess access, int x, int y, int z) {
      FenceBlock2.setJoinedBounds(this, access, x, y, z, POST, 1.0F, true, true);
   }

   @Override
   public final void addCollisionBoxes(World world, int x, int y, int z, BoundingBox box, List list, Entity entity) {
      FenceBlock2.setJoinedBounds(this, world, x, y, z, POST, COLLISION_HEIGHT, true, false);
      super.addCollisionBoxes(world, x, y, z, box, list, entity);
      FenceBlock2.setJoinedBounds(this, world, x, y, z, POST, COLLISION_HEIGHT, false, true);
      super.addCollisionBoxes(world, x, y, z, box, list, entity);
      this.onBlockRemoved(world, x, y, z);
   }

   @Override
   public final boolean shouldSideBeRendered(BlockAccess access, int x, int y, int z, int side) {
      return side == 0 ? super.shouldSideBeRendered(access, x, y, z, side) : true;
   }
}
