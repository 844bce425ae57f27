package unnamed;

import java.util.Random;

/**
 * Carves ravines: one chunk in fifty starts a long, narrow and very tall cut that winds through
 * the stone around it, with lava at its floor below y 10. A ravine that would break into water
 * leaves that stretch untouched.
 */
public final class StrongholdGenerator extends MapGenerator2 {
   /**
    * The squared width factor of each height, drawn anew for every ravine so its walls are
    * ragged.
    */
   private float[] widthFactors = new float[1024];

   private void carveRavine(long seed, int chunkX, int chunkZ, Block[] blocks, double x, double y, double z, float width, float yaw, float pitch, int step, int steps, double heightScale) {
      Random random = new Random(seed);
      double centerX = (double)(chunkX * 16 + 8);
      double centerZ = (double)(chunkZ * 16 + 8);
      float yawChange = 0.0F;
      float pitchChange = 0.0F;
      if (steps <= 0) {
         int maxSteps = this.radius * 16 - 16;
         steps = maxSteps - random.nextInt(maxSteps / 4);
      }

      boolean single = false;
      if (step == -1) {
         step = steps / 2;
         single = true;
      }

      float factor = 1.0F;

      for (int level = 0; level < 256; ++level) {
         if (level == 0 || random.nextInt(3) == 0) {
            factor = 1.0F + random.nextFloat() * random.nextFloat() * 1.0F;
         }

         this.widthFactors[level] = factor * factor;
      }

      for (; step < steps; ++step) {
         double horizontal = 1.5D + (double)(MathHelper.sin((float)step * (float)Math.PI / (float)steps) * width * 1.0F);
         double vertical = horizontal * heightScale;
         horizontal *= (double)random.nextFloat() * 0.25D + 0.75D;
         vertical *= (double)random.nextFloat() * 0.25D + 0.75D;
         float pitchCos = MathHelper.cos(pitch);
         float pitchSin = MathHelper.sin(pitch);
         x += (double)(MathHelper.cos(yaw) * pitchCos);
         y += (double)pitchSin;
         z += (double)(MathHelper.sin(yaw) * pitchCos);
         pitch *= 0.7F;
         pitch += pitchChange * 0.05F;
         yaw += yawChange * 0.05F;
         pitchChange *= 0.8F;
         yawChange *= 0.5F;
         pitchChange += (random.nextFloat() - random.nextFloat()) * random.nextFloat() * 2.0F;
         yawChange += (random.nextFloat() - random.nextFloat()) * random.nextFloat() * 4.0F;
         if (single || random.nextInt(4) != 0) {
            double dx = x - centerX;
            double dz = z - centerZ;
            double remaining = (double)(steps - step);
            double reach = (double)(width + 2.0F + 16.0F);
            // Stops once the rest of the ravine can no longer reach this chunk.
            if (dx * dx + dz * dz - remaining * remaining > reach * reach) {
               return;
            }

            if (x >= centerX - 16.0D - horizontal * 2.0D && z >= centerZ - 16.0D - horizontal * 2.0D && x <= centerX + 16.0D + horizontal * 2.0D && z <= centerZ + 16.0D + horizontal * 2.0D) {
               int minX = MathHelper.floor(x - horizontal) - chunkX * 16 - 1;
               int maxX = MathHelper.floor(x + horizontal) - chunkX * 16 + 1;
               int minY = MathHelper.floor(y - vertical) - 1;
               int maxY = MathHelper.floor(y + vertical) + 1;
               int minZ = MathHelper.floor(z - horizontal) - chunkZ * 16 - 1;
               int maxZ = MathHelper.floor(z + horizontal) - chunkZ * 16 + 1;
               if (minX < 0) {
                  minX = 0;
               }

               if (maxX > 16) {
                  maxX = 16;
               }

               if (minY < 1) {
                  minY = 1;
               }

               if (maxY > 248) {
                  maxY = 248;
               }

               if (minZ < 0) {
                  minZ = 0;
               }

               if (maxZ > 16) {
                  maxZ = 16;
               }

               boolean water = false;

               for (int bx = minX; !water && bx < maxX; ++bx) {
                  for (int bz = minZ; !water && bz < maxZ; ++bz) {
                     for (int by = maxY + 1; !water && by >= minY - 1; --by) {
                        int index = (bx * 16 + bz) * 256 + by;
                        if (by >= 0 && by < 256) {
                           Block block = blocks[index];
                           if (block == Blocks.flowingWater || block == Blocks.water) {
                              water = true;
                           }

                           // Inside the box only the bottom layer and the walls need checking.
                           if (by != minY - 1 && bx != minX && bx != maxX - 1 && bz != minZ && bz != maxZ - 1) {
                              by = minY;
                           }
                        }
                     }
                  }
               }

               if (!water) {
                  for (int bx = minX; bx < maxX; ++bx) {
                     double rx = ((double)(bx + chunkX * 16) + 0.5D - x) / horizontal;

                     for (int bz = minZ; bz < maxZ; ++bz) {
                        double rz = ((double)(bz + chunkZ * 16) + 0.5D - z) / horizontal;
                        int index = (bx * 16 + bz) * 256 + maxY;
                        boolean topGrass = false;
                        if (rx * rx + rz * rz < 1.0D) {
                           for (int by = maxY - 1; by >= minY; --by) {
                              double ry = ((double)by + 0.5D - y) / vertical;
                              if ((rx * rx + rz * rz) * (double)this.widthFactors[by] + ry * ry / 6.0D < 1.0D) {
                                 Block block = blocks[index];
                                 if (block == Blocks.grass) {
                                    topGrass = true;
                                 }

                                 if (block == Blocks.stone || block == Blocks.dirt || block == Blocks.grass) {
                                    if (by < 10) {
                                       blocks[index] = Blocks.flowingLava;
                                    } else {
                                       blocks[index] = null;
                                       // Dirt left open under cut grass gets the biome's top block.
                                       if (topGrass && blocks[index - 1] == Blocks.dirt) {
                                          blocks[index - 1] = this.world.getBiome(bx + chunkX * 16, bz + chunkZ * 16).topBlock;
                                       }
                                    }
                                 }
                              }

                              --index;
                           }
                        }
                     }
                  }

                  if (single) {
                     break;
                  }
               }
            }
         }
      }

   }

   @Override
   public void generateAt(World world, int cellX, int cellZ, int chunkX, int chunkZ, Block[] blocks) {
      if (this.random.nextInt(50) == 0) {
         double x = (double)(cellX * 16 + this.random.nextInt(16));
         double y = (double)(this.random.nextInt(this.random.nextInt(40) + 8) + 20);
         double z = (double)(cellZ * 16 + this.random.nextInt(16));
         float yaw = this.random.nextFloat() * (float)Math.PI * 2.0F;
         float pitch = (this.random.nextFloat() - 0.5F) * 2.0F / 8.0F;
         float width = (this.random.nextFloat() * 2.0F + this.random.nextFloat()) * 2.0F;
         this.carveRavine(this.random.nextLong(), chunkX, chunkZ, blocks, x, y, z, width, yaw, pitch, 0, 0, 3.0D);
      }

   }
}
