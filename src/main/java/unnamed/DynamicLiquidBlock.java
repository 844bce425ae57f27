package unnamed;

import java.util.Random;

/**
 * Flowing water or lava. Metadata is the flow level: 0 for a source, 1 to 7 further from it, and
 * 8 and up for liquid falling from above. Each tick it takes the level from its neighbours, falls
 * when it can and otherwise spreads toward the nearest way down; a settled liquid becomes the
 * still block that follows it in the registry.
 */
public final class DynamicLiquidBlock extends SnowLayer {
   /** Sources among the four neighbours, counted while reading their levels. */
   private int adjacentSources;
   private final boolean[] optimalFlow = new boolean[4];
   private final int[] flowCost = new int[4];

   public DynamicLiquidBlock(Block2 material) {
      super(material);
   }

   private void becomeStill(World world, int x, int y, int z) {
      int meta = world.getBlockMetadata(x, y, z);
      world.setBlock(x, y, z, Block.getById(Block.getIdOf(this) + 1), meta, 2);
   }

   @Override
   public final void updateTick(World world, int x, int y, int z, Random random) {
      int level = this.getSnowLayers(world, x, y, z);
      // Lava spreads one level further per step outside the nether.
      byte step = 1;
      if (this.mapColor == Block2.lava && !world.provider.isNether()) {
         step = 2;
      }

      int rate = this.getFireSpreadSpeed(world);
      int newLevel;
      if (level > 0) {
         this.adjacentSources = 0;
         int lowest = this.lowestLevel(world, x - 1, y, z, -100);
         lowest = this.lowestLevel(world, x + 1, y, z, lowest);
         lowest = this.lowestLevel(world, x, y, z - 1, lowest);
         lowest = this.lowestLevel(world, x, y, z + 1, lowest);
         newLevel = lowest + step;
         if (newLevel >= 8 || lowest < 0) {
            newLevel = -1;
         }

         int above = this.getSnowLayers(world, x, y + 1, z);
         if (above >= 0) {
            newLevel = above >= 8 ? above : above + 8;
         }

         // Two sources beside water over solid ground or a source make a new source.
         if (this.adjacentSources >= 2 && this.mapColor == Block2.water) {
            if (world.getBlockState(x, y - 1, z).mapColor.isSolid()) {
               newLevel = 0;
            } else if (world.getBlockState(x, y - 1, z).mapColor == this.mapColor && world.getBlockMetadata(x, y - 1, z) == 0) {
               newLevel = 0;
            }
         }

         if (this.mapColor == Block2.lava && level < 8 && newLevel < 8 && newLevel > level && random.nextInt(4) != 0) {
            rate *= 4;
         }

         if (newLevel == level) {
            this.becomeStill(world, x, y, z);
         } else {
            level = newLevel;
            if (newLevel < 0) {
               world.setBlockDefault(x, y, z);
            } else {
               world.setBlockWithFlags(x, y, z, newLevel, 2);
               world.scheduleBlockUpdate(x, y, z, this, rate);
               world.notifyNeighborsOfBlock(x, y, z, this);
            }
         }
      } else {
         this.becomeStill(world, x, y, z);
      }

      if (this.canDisplace(world, x, y - 1, z)) {
         // Lava falling onto water turns it to stone.
         if (this.mapColor == Block2.lava && world.getBlockState(x, y - 1, z).mapColor == Block2.water) {
            world.setBlock(x, y - 1, z, Blocks.stone);
            spawnBreakParticles(world, x, y - 1, z);
            return;
         }

         this.flowInto(world, x, y - 1, z, level >= 8 ? level : level + 8);
      } else if (level >= 0 && (level == 0 || this.blocksFlow(world, x, y - 1, z))) {
         boolean[] directions = this.getOptimalFlowDirections(world, x, y, z);
         newLevel = level + step;
         if (level >= 8) {
            newLevel = 1;
         }

         if (newLevel >= 8) {
            return;
         }

         if (directions[0]) {
            this.flowInto(world, x - 1, y, z, newLevel);
         }

         if (directions[1]) {
            this.flowInto(world, x + 1, y, z, newLevel);
         }

         if (directions[2]) {
            this.flowInto(world, x, y, z - 1, newLevel);
         }

         if (directions[3]) {
            this.flowInto(world, x, y, z + 1, newLevel);
         }
      }
   }

   private void flowInto(World world, int x, int y, int z, int level) {
      if (this.canDisplace(world, x, y, z)) {
         Block block = world.getBlockState(x, y, z);
         if (this.mapColor == Block2.lava) {
            spawnBreakParticles(world, x, y, z);
         } else {
            block.dropLoot(world, x, y, z, world.getBlockMetadata(x, y, z), 0);
         }

         world.setBlock(x, y, z, this, level, 3);
      }
   }

   /**
    * The fewest steps, up to four, to a place where the liquid can fall, not turning back the way
    * it came.
    */
   private int flowCostFrom(World world, int x, int y, int z, int distance, int from) {
      int best = 1000;

      for (int direction = 0; direction < 4; ++direction) {
         if ((direction != 0 || from != 1) && (direction != 1 || from != 0) && (direction != 2 || from != 3) && (direction != 3 || from != 2)) {
            int nx = x;
            int nz = z;
            if (direction == 0) {
               --nx;
            }

            if (direction == 1) {
               ++nx;
            }

            if (direction == 2) {
               --nz;
            }

            if (direction == 3) {
               ++nz;
            }

            if (!this.blocksFlow(world, nx, y, nz) && (world.getBlockState(nx, y, nz).mapColor != this.mapColor || world.getBlockMetadata(nx, y, nz) != 0)) {
               if (!this.blocksFlow(world, nx, y - 1, nz)) {
                  return distance;
               }

               if (distance < 4) {
                  int cost = this.flowCostFrom(world, nx, y, nz, distance + 1, direction);
                  if (cost < best) {
                     best = cost;
                  }
               }
            }
         }
      }

      return best;
   }

   private boolean[] getOptimalFlowDirections(World world, int x, int y, int z) {
      for (int direction = 0; direction < 4; ++direction) {
         this.flowCost[direction] = 1000;
         int nx = x;
         int nz = z;
         if (direction == 0) {
            --nx;
         }

         if (direction == 1) {
            ++nx;
         }

         if (direction == 2) {
            --nz;
         }

         if (direction == 3) {
            ++nz;
         }

         if (!this.blocksFlow(world, nx, y, nz) && (world.getBlockState(nx, y, nz).mapColor != this.mapColor || world.getBlockMetadata(nx, y, nz) != 0)) {
            if (this.blocksFlow(world, nx, y - 1, nz)) {
               this.flowCost[direction] = this.flowCostFrom(world, nx, y, nz, 1, direction);
            } else {
               this.flowCost[direction] = 0;
            }
         }
      }

      int least = this.flowCost[0];

      for (int direction = 1; direction < 4; ++direction) {
         if (this.flowCost[direction] < least) {
            least = this.flowCost[direction];
         }
      }

      for (int direction = 0; direction < 4; ++direction) {
         this.optimalFlow[direction] = this.flowCost[direction] == least;
      }

      return this.optimalFlow;
   }

   /**
    * Doors, signs, ladders, reeds, portals and blocks that stop movement hold the liquid back.
    */
   private boolean blocksFlow(World world, int x, int y, int z) {
      Block block = world.getBlockState(x, y, z);
      return block != Blocks.woodenDoor && block != Blocks.ironDoor && block != Blocks.standingSign && block != Blocks.ladder && block != Blocks.reeds ? (block.mapColor == Block2.portal ? true : block.mapColor.isOpaque()) : true;
   }

   /**
    * The lower of the given level and the level at the position, counting sources as it goes;
    * falling liquid counts as level 0.
    */
   private int lowestLevel(World world, int x, int y, int z, int current) {
      int level = this.getSnowLayers(world, x, y, z);
      if (level < 0) {
         return current;
      }

      if (level == 0) {
         ++this.adjacentSources;
      }

      if (level >= 8) {
         level = 0;
      }

      return current >= 0 && level >= current ? current : level;
   }

   private boolean canDisplace(World world, int x, int y, int z) {
      Block2 material = world.getBlockState(x, y, z).mapColor;
      return material == this.mapColor ? false : (material == Block2.lava ? false : !this.blocksFlow(world, x, y, z));
   }

   @Override
   public final void onPlace(World world, int x, int y, int z) {
      super.onPlace(world, x, y, z);
      if (world.getBlockState(x, y, z) == this) {
         world.scheduleBlockUpdate(x, y, z, this, this.getFireSpreadSpeed(world));
      }
   }
}
