package unnamed;

import java.util.Random;

/**
 * An ore vein: a chain of blobs along a random line through the chunk, replacing stone only. The
 * count sets both the length of the line and the size of the blobs.
 */
public final class OreFeature extends WorldGenerator {
   private Block block;
   private int count;

   public OreFeature(Block block, int count) {
      this.block = block;
      this.count = count;
   }

   @Override
   public final boolean generate(World world, Random random, int x, int y, int z) {
      float angle = random.nextFloat() * (float)Math.PI;
      double startX = (double)((float)(x + 8) + MathHelper.sin(angle) * (float)this.count / 8.0F);
      double endX = (double)((float)(x + 8) - MathHelper.sin(angle) * (float)this.count / 8.0F);
      double startZ = (double)((float)(z + 8) + MathHelper.cos(angle) * (float)this.count / 8.0F);
      double endZ = (double)((float)(z + 8) - MathHelper.cos(angle) * (float)this.count / 8.0F);
      double startY = (double)(y + random.nextInt(3) - 2);
      double endY = (double)(y + random.nextInt(3) - 2);

      for (int step = 0; step <= this.count; ++step) {
         double centerX = startX + (endX - startX) * (double)step / (double)this.count;
         double centerY = startY + (endY - startY) * (double)step / (double)this.count;
         double centerZ = startZ + (endZ - startZ) * (double)step / (double)this.count;
         double size = random.nextDouble() * (double)this.count / 16.0D;
         // Blobs are largest in the middle of the line.
         double width = (double)(MathHelper.sin((float)step * (float)Math.PI / (float)this.count) + 1.0F) * size + 1.0D;
         double height = (double)(MathHelper.sin((float)step * (float)Math.PI / (float)this.count) + 1.0F) * size + 1.0D;
         int minX = MathHelper.floor(centerX - width / 2.0D);
         int minY = MathHelper.floor(centerY - height / 2.0D);
         int minZ = MathHelper.floor(centerZ - width / 2.0D);
         int maxX = MathHelper.floor(centerX + width / 2.0D);
         int maxY = MathHelper.floor(centerY + height / 2.0D);
         int maxZ = MathHelper.floor(centerZ + width / 2.0D);

         for (int bx = minX; bx <= maxX; ++bx) {
            double dx = ((double)bx + 0.5D - centerX) / (width / 2.0D);
            if (dx * dx < 1.0D) {
               for (int by = minY; by <= maxY; ++by) {
                  double dy = ((double)by + 0.5D - centerY) / (height / 2.0D);
                  if (dx * dx + dy * dy < 1.0D) {
                     for (int bz = minZ; bz <= maxZ; ++bz) {
                        double dz = ((double)bz + 0.5D - centerZ) / (width / 2.0D);
                        if (dx * dx + dy * dy + dz * dz < 1.0D && world.getBlockState(bx, by, bz) == Blocks.stone) {
                           world.setBlock(bx, by, bz, this.block, 0, 2);
                        }
                     }
                  }
               }
            }
         }
      }

      return true;
   }
}
