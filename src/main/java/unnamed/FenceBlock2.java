package unnamed;

import java.util.List;

/**
 * Fence post that joins other fences, fence gates and full opaque blocks on its four sides. Its
 * collision box is one and a half blocks tall so it cannot be jumped.
 */
public final class FenceBlock2 extends Block {
   private final String texture;

   public FenceBlock2(String texture, Block2 material) {
      super(material);
      this.texture = texture;
      this.parent = Opcode.intOpcode;
   }

   @Override
   public final void addCollisionBoxes(World world, int x, int y, int z, BoundingBox box, List list, Entity entity) {
      boolean north = this.connectsTo(world, x, y, z - 1);
      boolean south = this.connectsTo(world, x, y, z + 1);
      boolean west = this.connectsTo(world, x - 1, y, z);
      boolean east = this.connectsTo(world, x + 1, y, z);
      float minX = 0.375F;
      float maxX = 0.625F;
      float minZ = 0.375F;
      float maxZ = 0.625F;
      if (north) {
         minZ = 0.0F;
      }

      if (south) {
         maxZ = 1.0F;
      }

      // The post and its north-south arms, then its east-west arms.
      if (north || south) {
         this.setBlockBounds(minX, 0.0F, minZ, maxX, 1.5F, maxZ);
         super.addCollisionBoxes(world, x, y, z, box, list, entity);
      }

      minZ = 0.375F;
      maxZ = 0.625F;
      if (west) {
         minX = 0.0F;
      }

      if (east) {
         maxX = 1.0F;
      }

      if (west || east || !north && !south) {
         this.setBlockBounds(minX, 0.0F, minZ, maxX, 1.5F, maxZ);
         super.addCollisionBoxes(world, x, y, z, box, list, entity);
      }

      if (north) {
         minZ = 0.0F;
      }

      if (south) {
         maxZ = 1.0F;
      }

      this.setBlockBounds(minX, 0.0F, minZ, maxX, 1.0F, maxZ);
   }

   @Override
   public final void onBlockRemoved(BlockAccess access, int x, int y, int z) {
      boolean north = this.connectsTo(access, x, y, z - 1);
      boolean south = this.connectsTo(access, x, y, z + 1);
      boolean west = this.connectsTo(access, x - 1, y, z);
      boolean east = this.connectsTo(access, x + 1, y, z);
      float minX = 0.375F;
      float maxX = 0.625F;
      float minZ = 0.375F;
      float maxZ = 0.625F;
      if (north) {
         minZ = 0.0F;
      }

      if (south) {
         maxZ = 1.0F;
      }

      if (west) {
         minX = 0.0F;
      }

      if (east) {
         maxX = 1.0F;
      }

      this.setBlockBounds(minX, 0.0F, minZ, maxX, 1.0F, maxZ);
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
   public final int getTickRate() {
      return 11;
   }

   public final boolean connectsTo(BlockAccess access, int x, int y, int z) {
      Block block = access.getBlockState(x, y, z);
      return block != this && block != Blocks.fenceGate ? (block.mapColor.isPassable() && block.renderAsNormalBlock() ? block.mapColor != Block2.gourd : false) : true;
   }

   /**
    * Whether the block is a fence, which pressure plates may stand on.
    */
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
