package unnamed;

import java.util.List;
import java.util.Random;

/**
 * Base of the slab blocks. The low three metadata bits pick the variant (VariantBlock reads them
 * so); a single slab fills the lower half of the cell, or the upper half with bit 8, the one left.
 * A double slab is a full cube made of two single slabs.
 */
public abstract class BlockWall extends Block {
   private static final int UPPER = 8;
   public final boolean isDouble;

   public BlockWall(boolean isDouble, Block2 material) {
      super(material);
      this.isDouble = isDouble;
      this.opaqueCube = isDouble;
      // A full cube stops light, a half lets it by.
      this.lightLevel = isDouble ? 255 : 0;
      this.onAwake();
   }

   /** The unlocalized name of the given variant. */
   public abstract String getVariantName(int meta);

   private void setBoundsFor(int meta) {
      if (this.isDouble) {
         this.setBlockBounds(0.0F, 0.0F, 0.0F, 1.0F, 1.0F, 1.0F);
      } else {
         float minY = (meta & UPPER) != 0 ? 0.5F : 0.0F;
         this.setBlockBounds(0.0F, minY, 0.0F, 1.0F, minY + 0.5F, 1.0F);
      }
   }

   @Override
   public void onBlockRemoved(BlockAccess access, int x, int y, int z) {
      this.setBoundsFor(access.getBlockMetadata(x, y, z));
   }

   @Override
   public void onAwake() {
      this.setBoundsFor(0);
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

   /** A single slab put against an underside, or high on a side, takes the upper half. */
   @Override
   public int onBlockDestroyed(World world, int x, int y, int z, int side, float hitY, int meta) {
      if (this.isDouble) {
         return meta;
      }
      return side == 0 || side != 1 && hitY > 0.5F ? meta | UPPER : meta;
   }

   @Override
   public int getQuantityDropped(Random random) {
      return this.isDouble ? 2 : 1;
   }

   /** The variant is what drops. */
   @Override
   public int getRenderType(int meta) {
      return meta & 7;
   }

   /** The open face of a single slab, half way up the cell, always shows. */
   @Override
   public boolean shouldSideBeRendered(BlockAccess access, int x, int y, int z, int side) {
      if (!this.isDouble && (side == 0 || side == 1)) {
         int ownMeta = access.getBlockMetadata(x - FaceOffsets.xOffsets[side], y - FaceOffsets.yOffsets[side], z - FaceOffsets.zOffsets[side]);
         boolean upper = (ownMeta & UPPER) != 0;
         if (side == 1 && !upper || side == 0 && upper) {
            return true;
         }
      }
      return super.shouldSideBeRendered(access, x, y, z, side);
   }
}
