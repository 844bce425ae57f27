package unnamed;

import java.util.List;

/**
 * Fence: a post that reaches out to the fences, fence gates and full opaque blocks on its four
 * sides. Its collision reaches half a block above it, as Entity expects of render type 11 (it takes
 * the step sound from the fence one lower).
 */
public final class FenceBlock2 extends Block {
   private static final float POST = 6.0F / 16.0F;
   private static final float COLLISION_HEIGHT = 1.5F;
   private final String texture;

   public FenceBlock2(String texture, Block2 material) {
      super(material);
      this.texture = texture;
      this.parent = Opcode.intOpcode;
   }

   /** Whether a post or wall at the position reaches toward the block at x, y, z. */
   static boolean joins(Block self, BlockAccess access, int x, int y, int z) {
      Block block = access.getBlockState(x, y, z);
      return block == self || block == Blocks.fenceGate || block.renderAsNormalBlock() && block.mapColor.isOpaque();
   }

   /**
    * Sets the block's bounds to a post of the given width, reaching to the cell edge on each side
    * where it joins. With alongX/alongZ only the arms on that axis are taken.
    */
   static void setJoinedBounds(Block self, BlockAccess access, int x, int y, int z, float width, float height, boolean alongX, boolean alongZ) {
      float min = 0.5F - width / 2.0F;
      float max = 0.5F + width / 2.0F;
      float minX = alongX && joins(self, access, x - 1, y, z) ? 0.0F : min;
      float maxX = alongX && joins(self, access, x + 1, y, z) ? 1.0F : max;
      float minZ = alongZ && joins(self, access, x, y, z - 1) ? 0.0F : min;
      float maxZ = alongZ && joins(self, access, x, y, z + 1) ? 1.0F : max;
      self.setBlockBounds(minX, 0.0F, minZ, maxX, height, maxZ);
   }

   /** The arms along x and along z as two boxes, so a corner stays open. */
   @Override
   public final void addCollisionBoxes(World world, int x, int y, int z, BoundingBox box, List list, Entity entity) {
      setJoinedBounds(this, world, x, y, z, POST, COLLISION_HEIGHT, true, false);
      super.addCollisionBoxes(world, x, y, z, box, list, entity);
      setJoinedBounds(this, world, x, y, z, POST, COLLISION_HEIGHT, false, true);
      super.addCollisionBoxes(world, x, y, z, box, list, entity);
      setJoinedBounds(this, world, x, y, z, POST, 1.0F, true, true);
   }

   @Override
   public final void onBlockRemoved(BlockAccess access, int x, int y, int z) {
      setJoinedBounds(this, access, x, y, z, POST, 1.0F, true, true);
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

   /** Render type 11, which Entity, PathFinder2 and the leash knot read as a fence. */
   @Override
   public final int getTickRate() {
      return 11;
   }

   /** Whether the block is a fence, which pressure plates may stand on (AbstractSupportedBlock). */
   public static boolean isFence(Block block) {
      return block == Blocks.fence || block == Blocks.netherBrickFence;
   }

   @Override
   public final boolean shouldSideBeRendered(BlockAccess access, int x, int y, int z, int side) {
      return true;
   }

   @Override
   public final void registerBlockIcons(LayerResolver resolver) {
      this.blockIcon = resolver.registerIcon(this.texture);
   }
}
