package unnamed;

import java.util.Random;

/**
 * A huge mushroom on dirt, grass or mycelium: brown ones have a flat cap, red ones a dome. The
 * cap metadata picks the textured sides of each block, and 10 marks the stem.
 */
public final class RareFeature extends WorldGenerator {
   @Override
   public final boolean generate(World world, Random random, int x, int y, int z) {
      int type = random.nextInt(2);
      int height = random.nextInt(3) + 4;
      boolean valid = true;
      if (y >= 1 && y + height + 1 < 256) {
         for (int level = y; level <= y + 1 + height; ++level) {
            int radius = level <= y + 3 ? 0 : 3;

            for (int bx = x - radius; bx <= x + radius && valid; ++bx) {
               for (int bz = z - radius; bz <= z + radius && valid; ++bz) {
                  if (level >= 0 && level < 256) {
                     Block block = world.getBlockState(bx, level, bz);
                     if (block.mapColor != Block2.air && block.mapColor != Block2.leaves) {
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
            if (ground != Blocks.dirt && ground != Blocks.grass && ground != Blocks.mycelium) {
               return false;
            } else {
               Block mushroom = type == 0 ? Blocks.brownMushroomBlock : Blocks.redMushroomBlock;
               int capBottom = y + height;
               if (type == 1) {
                  capBottom = y + height - 3;
               }

               for (int level = capBottom; level <= y + height; ++level) {
                  int radius = 1;
                  if (level < y + height) {
                     ++radius;
                  }

                  if (type == 0) {
                     radius = 3;
                  }

                  for (int bx = x - radius; bx <= x + radius; ++bx) {
                     for (int bz = z - radius; bz <= z + radius; ++bz) {
                        int meta = 5;
                        if (bx == x - radius) {
                           --meta;
                        }

                        if (bx == x + radius) {
                           ++meta;
                        }

                        if (bz == z - radius) {
                           meta -= 3;
                        }

                        if (bz == z + radius) {
                           meta += 3;
                        }

                        if (type == 0 || level < y + height) {
                           if ((bx == x - radius || bx == x + radius) && (bz == z - radius || bz == z + radius)) {
                              continue;
                           }

                           if (bx == x - (radius - 1) && bz == z - radius) {
                              meta = 1;
                           }

                           if (bx == x - radius && bz == z - (radius - 1)) {
                              meta = 1;
                           }

                           if (bx == x + (radius - 1) && bz == z - radius) {
                              meta = 3;
                           }

                           if (bx == x + radius && bz == z - (radius - 1)) {
                              meta = 3;
                           }

                           if (bx == x - (radius - 1) && bz == z + radius) {
                              meta = 7;
                           }

                           if (bx == x - radius && bz == z + (radius - 1)) {
                              meta = 7;
                           }

                           if (bx == x + (radius - 1) && bz == z + radius) {
                              meta = 9;
                           }

                           if (bx == x + radius && bz == z + (radius - 1)) {
                              meta = 9;
                           }
                        }

                        if (meta == 5 && level < y + height) {
                           meta = 0;
                        }

                        if ((meta != 0 || y >= y + height - 1) && !world.getBlockState(bx, level, bz).opaqueCube) {
                           this.setBlock(world, bx, level, bz, mushroom, meta);
                        }
                     }
                  }
               }

               for (int dy = 0; dy < height; ++dy) {
                  if (!world.getBlockState(x, y + dy, z).opaqueCube) {
                     this.setBlock(world, x, y + dy, z, mushroom, 10);
                  }
               }

               return true;
            }
         }
      } else {
         return false;
      }
   }
}
