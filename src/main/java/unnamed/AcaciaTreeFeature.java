package unnamed;

import java.util.Random;

/**
 * The savanna tree: a trunk that bends off to one side near the top under a flat crown, sometimes
 * with a second branch and crown leaning another way.
 */
public final class AcaciaTreeFeature extends Feature {
   public AcaciaTreeFeature(boolean notify) {
      super(notify);
   }

   @Override
   public final boolean generate(World world, Random random, int x, int y, int z) {
      int height = random.nextInt(3) + random.nextInt(3) + 5;
      boolean valid = true;
      if (y >= 1 && y + height + 1 <= 256) {
         for (int level = y; level <= y + 1 + height; ++level) {
            int radius = 1;
            if (level == y) {
               radius = 0;
            }

            if (level >= y + 1 + height - 2) {
               radius = 2;
            }

            for (int bx = x - radius; bx <= x + radius && valid; ++bx) {
               for (int bz = z - radius; bz <= z + radius && valid; ++bz) {
                  if (level >= 0 && level < 256) {
                     if (!isReplaceableBlock(world.getBlockState(bx, level, bz))) {
                        valid = false;
                     }
                  } else {
                     valid = false;
                  }
               }
            }
         }

         if (!valid) {
            return false;
         } else {
            Block ground = world.getBlockState(x, y - 1, z);
            if ((ground == Blocks.grass || ground == Blocks.dirt) && y < 256 - height - 1) {
               this.setBlock(world, x, y - 1, z, Blocks.dirt, 0);
               int bendDirection = random.nextInt(4);
               int bendStart = height - random.nextInt(4) - 1;
               int bendLength = 3 - random.nextInt(3);
               int trunkX = x;
               int trunkZ = z;
               int topY = 0;

               for (int dy = 0; dy < height; ++dy) {
                  int level = y + dy;
                  if (dy >= bendStart && bendLength > 0) {
                     trunkX += Direction.DIR_OPPOSITE[bendDirection];
                     trunkZ += Direction.DY[bendDirection];
                     --bendLength;
                  }

                  Block block = world.getBlockState(trunkX, level, trunkZ);
                  if (block.mapColor == Block2.air || block.mapColor == Block2.leaves) {
                     this.setBlock(world, trunkX, level, trunkZ, Blocks.log2, 0);
                     topY = level;
                  }
               }

               for (int dx = -1; dx <= 1; ++dx) {
                  for (int dz = -1; dz <= 1; ++dz) {
                     this.placeLeaves(world, trunkX + dx, topY + 1, trunkZ + dz);
                  }
               }

               this.placeLeaves(world, trunkX + 2, topY + 1, trunkZ);
               this.placeLeaves(world, trunkX - 2, topY + 1, trunkZ);
               this.placeLeaves(world, trunkX, topY + 1, trunkZ + 2);
               this.placeLeaves(world, trunkX, topY + 1, trunkZ - 2);

               for (int dx = -3; dx <= 3; ++dx) {
                  for (int dz = -3; dz <= 3; ++dz) {
                     if (Math.abs(dx) != 3 || Math.abs(dz) != 3) {
                        this.placeLeaves(world, trunkX + dx, topY, trunkZ + dz);
                     }
                  }
               }

               trunkX = x;
               trunkZ = z;
               int branchDirection = random.nextInt(4);
               if (branchDirection != bendDirection) {
                  int branchStart = bendStart - random.nextInt(2) - 1;
                  int branchLength = 1 + random.nextInt(3);
                  topY = 0;

                  for (int dy = branchStart; dy < height && branchLength > 0; --branchLength) {
                     if (dy >= 1) {
                        int level = y + dy;
                        trunkX += Direction.DIR_OPPOSITE[branchDirection];
                        trunkZ += Direction.DY[branchDirection];
                        Block block = world.getBlockState(trunkX, level, trunkZ);
                        if (block.mapColor == Block2.air || block.mapColor == Block2.leaves) {
                           this.setBlock(world, trunkX, level, trunkZ, Blocks.log2, 0);
                           topY = level;
                        }
                     }

                     ++dy;
                  }

                  if (topY > 0) {
                     for (int dx = -1; dx <= 1; ++dx) {
                        for (int dz = -1; dz <= 1; ++dz) {
                           this.placeLeaves(world, trunkX + dx, topY + 1, trunkZ + dz);
                        }
                     }

                     for (int dx = -2; dx <= 2; ++dx) {
                        for (int dz = -2; dz <= 2; ++dz) {
                           if (Math.abs(dx) != 2 || Math.abs(dz) != 2) {
                              this.placeLeaves(world, trunkX + dx, topY, trunkZ + dz);
                           }
                        }
                     }
                  }
               }

               return true;
            } else {
               return false;
            }
         }
      } else {
         return false;
      }
   }

   private void placeLeaves(World world, int x, int y, int z) {
      Block block = world.getBlockState(x, y, z);
      if (block.mapColor == Block2.air || block.mapColor == Block2.leaves) {
         this.setBlock(world, x, y, z, Blocks.leaves2, 0);
      }

   }
}
