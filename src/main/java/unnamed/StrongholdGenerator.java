package unnamed;

/**
 * Carves ravines: now and then a cell starts a long, narrow and tall cut that winds through the
 * ground and is carved into every chunk it passes, with lava at its floor below y 10.
 */
public final class StrongholdGenerator extends MapGenerator2 {
   @Override
   public void generateAt(World world, int cellX, int cellZ, int chunkX, int chunkZ, Block[] blocks) {
      if (this.random.nextInt(60) != 0) {
         return;
      }

      double x = (double)(cellX * 16 + this.random.nextInt(16));
      double z = (double)(cellZ * 16 + this.random.nextInt(16));
      int floor = 1 + this.random.nextInt(39);
      int depth = 12 + this.random.nextInt(16);
      float yaw = this.random.nextFloat() * (float)Math.PI * 2.0F;
      float width = 1.5F + this.random.nextFloat() * 2.0F;
      int length = 32 + this.random.nextInt(this.radius * 8);

      for (int step = 0; step < length; ++step) {
         // The cut is widest in the middle and closes towards both ends.
         double halfWidth = 0.5D + width * MathHelper.sin((float)step * (float)Math.PI / (float)length);
         x += (double)MathHelper.cos(yaw);
         z += (double)MathHelper.sin(yaw);
         yaw += (this.random.nextFloat() - 0.5F) * 0.2F;
         this.carve(world, chunkX, chunkZ, blocks, x, z, halfWidth, floor, floor + depth);
      }
   }

   /**
    * Clears stone, dirt and grass of this chunk within the half width of x, z between the floor and
    * the top height.
    */
   private void carve(World world, int chunkX, int chunkZ, Block[] blocks, double x, double z, double halfWidth, int floor, int top) {
      int minX = Math.max(MathHelper.floor(x - halfWidth) - chunkX * 16, 0);
      int maxX = Math.min(MathHelper.floor(x + halfWidth) - chunkX * 16, 15);
      int minZ = Math.max(MathHelper.floor(z - halfWidth) - chunkZ * 16, 0);
      int maxZ = Math.min(MathHelper.floor(z + halfWidth) - chunkZ * 16, 15);
      for (int bx = minX; bx <= maxX; ++bx) {
         for (int bz = minZ; bz <= maxZ; ++bz) {
            double dx = (double)(bx + chunkX * 16) + 0.5D - x;
            double dz = (double)(bz + chunkZ * 16) + 0.5D - z;
            if (dx * dx + dz * dz > halfWidth * halfWidth) {
               continue;
            }

            for (int by = Math.max(floor, 1); by <= Math.min(top, 248); ++by) {
               int index = (bx * 16 + bz) * 256 + by;
               Block block = blocks[index];
               if (block == Blocks.stone || block == Blocks.dirt || block == Blocks.grass) {
                  blocks[index] = by < 10 ? Blocks.flowingLava : null;
               }
            }
         }
      }
   }
}
