package unnamed;

import java.util.Random;

/**
 * The common small tree: a straight trunk of the minimum height plus 0 to 2 under a round crown.
 * With vines set, vines climb the trunk and hang from the crown.
 */
public final class OakTreeFeature extends Feature {
   private final int minTreeHeight;
   private final boolean vinesGrow;
   private final int metaWood;
   private final int metaLeaves;

   public OakTreeFeature(boolean notify) {
      this(notify, 4, 0, 0, false);
   }

   public OakTreeFeature(boolean notify, int minTreeHeight, int metaWood, int metaLeaves, boolean vinesGrow) {
      super(notify);
      this.minTreeHeight = minTreeHeight;
      this.metaWood = metaWood;
      this.metaLeaves = metaLeaves;
      this.vinesGrow = vinesGrow;
   }

   @Override
   public final boolean generate(World world, Random random, int x, int y, int z) {
      int height = random.nextInt(3) + this.minTreeHeight;
      boolean valid = true;
      if (y >= 1 && y + height + 1 <= 256) {
         // Clearance: radius 0 at the base, 1 along the trunk and 2 in the top two levels.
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
            if ((ground == Blocks.grass || ground == Blocks.dirt || ground == Blocks.farmland) && y < 256 - height - 1) {
               this.setBlock(world, x, y - 1, z, Blocks.dirt);

               // Crown: four levels, radius 2 in the lower two and 1 in the upper two, with the
               // corners left out at random except on the top level, where they are always out.
               for (int level = y - 3 + height; level <= y + height; ++level) {
                  int offset = level - (y + height);
                  int radius = 1 - offset / 2;

                  for (int bx = x - radius; bx <= x + radius; ++bx) {
                     int dx = bx - x;

                     for (int bz = z - radius; bz <= z + radius; ++bz) {
                        int dz = bz - z;
                        if (Math.abs(dx) != radius || Math.abs(dz) != radius || random.nextInt(2) != 0 && offset != 0) {
                           Block block = world.getBlockState(bx, level, bz);
                           if (block.mapColor == Block2.air || block.mapColor == Block2.leaves) {
                              this.setBlock(world, bx, level, bz, Blocks.leaves, this.metaLeaves);
                           }
                        }
                     }
                  }
               }

               for (int dy = 0; dy < height; ++dy) {
                  Block block = world.getBlockState(x, y + dy, z);
                  if (block.mapColor == Block2.air || block.mapColor == Block2.leaves) {
                     this.setBlock(world, x, y + dy, z, Blocks.log, this.metaWood);
                     if (this.vinesGrow && dy > 0) {
                        if (random.nextInt(3) > 0 && world.isAirBlock(x - 1, y + dy, z)) {
                           this.setBlock(world, x - 1, y + dy, z, Blocks.vine, 8);
                        }

                        if (random.nextInt(3) > 0 && world.isAirBlock(x + 1, y + dy, z)) {
                           this.setBlock(world, x + 1, y + dy, z, Blocks.vine, 2);
                        }

                        if (random.nextInt(3) > 0 && world.isAirBlock(x, y + dy, z - 1)) {
                           this.setBlock(world, x, y + dy, z - 1, Blocks.vine, 1);
                        }

                        if (random.nextInt(3) > 0 && world.isAirBlock(x, y + dy, z + 1)) {
                           this.setBlock(world, x, y + dy, z + 1, Blocks.vine, 4);
                        }
                     }
                  }
               }

               if (this.vinesGrow) {
                  for (int level = y - 3 + height; level <= y + height; ++level) {
                     int offset = level - (y + height);
                     int radius = 2 - offset / 2;

                     for (int bx = x - radius; bx <= x + radius; ++bx) {
                        for (int bz = z - radius; bz <= z + radius; ++bz) {
                           if (world.getBlockState(bx, level, bz).mapColor == Block2.leaves) {
                              if (random.nextInt(4) == 0 && world.getBlockState(bx - 1, level, bz).mapColor == Block2.air) {
                                 this.hangVines(world, bx - 1, level, bz, 8);
                              }

                              if (random.nextInt(4) == 0 && world.getBlockState(bx + 1, level, bz).mapColor == Block2.air) {
                                 this.hangVines(world, bx + 1, level, bz, 2);
                              }

                              if (random.nextInt(4) == 0 && world.getBlockState(bx, level, bz - 1).mapColor == Block2.air) {
                                 this.hangVines(world, bx, level, bz - 1, 1);
                              }

                              if (random.nextInt(4) == 0 && world.getBlockState(bx, level, bz + 1).mapColor == Block2.air) {
                                 this.hangVines(world, bx, level, bz + 1, 4);
                              }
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

   /**
    * Places a vine and lets it hang down through air, at most five blocks long.
    */
   private void hangVines(World world, int x, int y, int z, int meta) {
      this.setBlock(world, x, y, z, Blocks.vine, meta);
      int remaining = 4;

      while (true) {
         --y;
         if (world.getBlockState(x, y, z).mapColor != Block2.air || remaining <= 0) {
            return;
         }

         this.setBlock(world, x, y, z, Blocks.vine, meta);
         --remaining;
      }
   }
}
