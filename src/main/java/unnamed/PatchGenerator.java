/*
 * Places one feature block at a spot that must lie directly under Blocks.targetBlock and must
 * itself be targetBlock or a block with the standard map color. It counts how many of the five
 * neighbours (four sides and below) are targetBlock and how many are air. It places the block when
 * all five are targetBlock, or, unless isolation is required, when four are and the fifth is air.
 * It then runs the feature's tick with tick updates briefly enabled.
 */
package unnamed;

import java.util.Random;

public final class PatchGenerator extends WorldGenerator {

   private Block feature;
   private boolean requiresIsolation;


   @Override
   public final boolean generate(World world, Random random, int x, int y, int z) {
      if(world.getBlockState(x, y + 1, z) != Blocks.targetBlock) {
         return false;
      } else if((world.getBlockState(x, y, z).mapColor == Block2.standardMapColor || world.getBlockState(x, y, z) == Blocks.targetBlock)) {
         int adjacentCount = 0;
         if(world.getBlockState(x - 1, y, z) == Blocks.targetBlock) {
            ++adjacentCount;
         }

         if(world.getBlockState(x + 1, y, z) == Blocks.targetBlock) {
            ++adjacentCount;
         }

         if(world.getBlockState(x, y, z - 1) == Blocks.targetBlock) {
            ++adjacentCount;
         }

         if(world.getBlockState(x, y, z + 1) == Blocks.targetBlock) {
            ++adjacentCount;
         }

         if(world.getBlockState(x, y - 1, z) == Blocks.targetBlock) {
            ++adjacentCount;
         }

         int openCount = 0;
         if(world.isAirBlock(x - 1, y, z)) {
            ++openCount;
         }

         if(world.isAirBlock(x + 1, y, z)) {
            ++openCount;
         }

         if(world.isAirBlock(x, y, z - 1)) {
            ++openCount;
         }

         if(world.isAirBlock(x, y, z + 1)) {
            ++openCount;
         }

         if(world.isAirBlock(x, y - 1, z)) {
            ++openCount;
         }

         // && binds before ||, so five targetBlock neighbours place the feature whatever
         // requiresIsolation is; four plus one air neighbour place it only when requiresIsolation
         // is false.
         if(!this.requiresIsolation && adjacentCount == 4 && openCount == 1 || adjacentCount == 5) {
            world.setBlock(x, y, z, this.feature, 0, 2);
            // Tick updates are allowed only around the tick and reset straight after.
            world.allowTickUpdates = true;
            this.feature.updateTick(world, x, y, z, random);
            world.allowTickUpdates = false;
         }

         // True means only that the position qualified, even if nothing was placed.
         return true;
      } else {
         return false;
      }
   }

   public PatchGenerator(Block feature, boolean requiresIsolation) {
      this.feature = feature;
      this.requiresIsolation = requiresIsolation;
   }
}
