package unnamed;

import java.util.List;
import java.util.Random;

/**
 * Base of the slab blocks. A single slab fills the lower half of the cell, or the upper half when
 * metadata bit 8 is set; the low three bits pick the variant. A double slab is a full cube that
 * drops two single slabs.
 */
public abstract class BlockWall extends Block {
   public final boolean isDouble;

   public BlockWall(boolean isDouble, Block2 material) {
      super(material);
      this.isDouble = isDouble;
      if (isDouble) {
         this.opaqueCube = true;
      } else {
         this.setBlockBounds(0.0F, 0.0F, 0.0F, 1.0F, 0.5F, 1.0F);
      }

      this.lightLevel = isDouble ? 255 : 0;
      // A single slab takes the light of its brightest neighbour.
      this.useNeighborBrightness = !isDouble;
   }

   /**
    * The unlocalized name of the given variant.
    */
   public abstract String getVariantName(int meta);

   @Override
   public void onBlockRemoved(BlockAccess access, int x, int y, int z) {
      if (this.isDouble) {
         this.setBlockBounds(0.0F, 0.0F, 0.0F, 1.0F, 1.0F, 1.0F);
      } else if ((access.getBlockMetadata(x, y, z) & 8) != 0) {
         this.setBlockBounds(0.0F, 0.5F, 0.0F, 1.0F, 1.0F, 1.0F);
      } else {
         this.setBlockBounds(0.0F, 0.0F, 0.0F, 1.0F, 0.5F, 1.0F);
      }
   }

   @Override
   public void onAwake() {
      if (this.isDouble) {
         this.setBlockBounds(0.0F, 0.0F, 0.0F, 1.0F, 1.0F, 1.0F);
      } else {
         this.setBlockBounds(0.0F, 0.0F, 0.0F, 1.0F, 0.5F, 1.0F);
      }
   }

   @Override
   public void addCollisionBoxes(World world, int x, int y, int z, BoundingBox box, List list, Entity entity) {
      this.onBlockRemoved((BlockAccess)world, x, y, z);
      super.addCollisionBoxes(world, x, y, z, box, list, entity);
   }

   @Override
   public boolean isOpaqueCube() {
      return this.isDouble;
   }

   @Override
   public boolean renderAsNormalBlock() {
      return this.isDouble;
   }

   /**
    * A single slab placed against the underside of a block, or on the upper half of a side, goes
    * to the upper half.
    */
   @Override
   public int onBlockDestroyed(World world, int x, int y, int z, int side, float hitY, int meta) {
      if (this.isDouble) {
         return meta;
      }

      return side != 0 && (side == 1 || (double)hitY <= 0.5D) ? meta : meta | 8;
   }

   @Override
   public int getQuantityDropped(Random random) {
      return this.isDouble ? 2 : 1;
   }

   @Override
   public int getRenderType(int meta) {
      return meta & 7;
   }

   @Override
   public boolean shouldSideBeRendered(BlockAccess access, int x, int y, int z, int side) {
      if (this.isDouble) {
         return super.shouldSideBeRendered(access, x, y, z, side);
      } else if (side != 1 && side != 0 && !super.shouldSideBeRendered(access, x, y, z, side)) {
         return false;
      }

      // x, y, z is the neighbour on the given side; step back to this slab.
      int ownX = x + FaceOffsets.yOffsets[FaceOffsets.oppositeFaces[side]];
      int ownY = y + FaceOffsets.xOffsets[FaceOffsets.oppositeFaces[side]];
      int ownZ = z + FaceOffsets.zOffsets[FaceOffsets.oppositeFaces[side]];
      boolean upper = (access.getBlockMetadata(ownX, ownY, ownZ) & 8) != 0;
      boolean neighborUpper = isSingleSlab(access.getBlockState(x, y, z)) && (access.getBlockMetadata(x, y, z) & 8) != 0;
      if (upper) {
         // An upper slab hides its bottom face, and its top face only against another upper slab.
         return side == 0 ? true : (side == 1 && super.shouldSideBeRendered(access, x, y, z, side) ? true : !isSingleSlab(access.getBlockState(x, y, z)) || !neighborUpper);
      } else {
         return side == 1 ? true : (side == 0 && super.shouldSideBeRendered(access, x, y, z, side) ? true : !isSingleSlab(access.getBlockState(x, y, z)) || neighborUpper);
      }
   }

   private static boolean isSingleSlab(Block block) {
      return block instanceof BlockWall && !((BlockWall)block).isDouble;
   }
}
