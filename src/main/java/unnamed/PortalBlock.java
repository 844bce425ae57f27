/*
 * Defines a portal block whose low two metadata bits store its axis: 1 along x, 2 along z, 0 still
 * undecided. onNeighborChanged runs a PatternScanner along both axes and turns the block to air
 * once its pattern no longer holds. onBlockRemoved settles an undecided axis from the neighbouring
 * portal blocks, stores it on the server side, and sizes the bounds to a thin slab. The remaining
 * methods choose visible faces, may spawn an entity below the portal, and emit sound and
 * particles.
 */
package unnamed;

import java.util.Random;

public final class PortalBlock extends NamedBlock {
   public static int[][] sideFaces = new int[][]{new int[0], {3, 1}, {2, 0}};
   private RecentIdTask ownerState;

   @Override
   public final void onNeighborChanged(World world, int x, int y, int z, Block neighbor) {
      // low two metadata bits hold the axis: 1 = along x, 2 = along z, 0 = not yet decided
      int axis = world.getBlockMetadata(x, y, z) & 3;
      PatternScanner scannerX = new PatternScanner(world, x, y, z, 1);
      PatternScanner scannerZ = new PatternScanner(world, x, y, z, 2);
      if(axis == 1) {
         if(!scannerX.hasPattern()) {
            world.setBlock(x, y, z, Blocks.air);
            return;
         }

         // The block is cleared when hits fall below spanLength times matchCount. For example, a
         // span of 2 with 3 matches needs at least 6 hits.
         if(scannerX.hitCount < scannerX.spanLength * scannerX.matchCount) {
            world.setBlock(x, y, z, Blocks.air);
            return;
         }
      }

      if(axis == 2) {
         if(!scannerZ.hasPattern()) {
            world.setBlock(x, y, z, Blocks.air);
            return;
         }

         if(scannerZ.hitCount < scannerZ.spanLength * scannerZ.matchCount) {
            world.setBlock(x, y, z, Blocks.air);
            return;
         }
      }

      // An undecided block is only removed when neither axis finds a pattern.
      if(axis == 0 && !scannerX.hasPattern() && !scannerZ.hasPattern()) {
         world.setBlock(x, y, z, Blocks.air);
      }

   }

   @Override
   public final boolean shouldSideBeRendered(BlockAccess access, int x, int y, int z, int side) {
      int axis = 0;
      // The axis checks only apply when the queried position holds this block. Axis 0 hides every
      // face, axis 2 keeps only sides 4 and 5, and axis 1 keeps only sides 2 and 3.
      if(access.getBlockState(x, y, z) == this) {
         axis = access.getBlockMetadata(x, y, z) & 3;
         if(axis == 0) {
            return false;
         }

         if(axis == 2 && side != 5 && side != 4) {
            return false;
         }

         if(axis == 1 && side != 3 && side != 2) {
            return false;
         }
      }

      int edgeWest = 0;
      int edgeEast = 0;
      int edgeNorth = 0;
      int edgeSouth = 0;
      // Each flag is 1 only when the neighbour one step away is this block and the one two steps
      // away is not, which marks an edge one block in.
      edgeWest = access.getBlockState(x - 1, y, z) == this?(access.getBlockState(x - 2, y, z) == this?0:1):0;
      edgeEast = access.getBlockState(x + 1, y, z) == this?(access.getBlockState(x + 2, y, z) == this?0:1):0;
      edgeNorth = access.getBlockState(x, y, z - 1) == this?(access.getBlockState(x, y, z - 2) == this?0:1):0;
      edgeSouth = access.getBlockState(x, y, z + 1) == this?(access.getBlockState(x, y, z + 2) == this?0:1):0;
      boolean alongX;
      // The assignment inside the condition records the direction. For example, side 4 with a
      // portal at x-1 and none at x-2 returns true.
      if(alongX = edgeWest != 0 || edgeEast != 0 || axis == 1) {
         if(side == 4) {
            return true;
         }

         if(side == 5) {
            return true;
         }
      }

      boolean alongZ;
      if(alongZ = edgeNorth != 0 || edgeSouth != 0 || axis == 2) {
         if(side == 2) {
            return true;
         }

         if(side == 3) {
            return true;
         }
      }

      return false;
   }

   @Override
   public final void onEntityCollided(World world, int x, int y, int z, Entity entity) {
      // Only entities that are neither riding nor ridden are marked as in the portal.
      if(entity.ridingEntity == null && entity.riddenBy == null) {
         entity.setInPortal();
      }

   }

   @Override
   public final void onBlockRemoved(BlockAccess access, int x, int y, int z) {
      int axis;
      if((axis = access.getBlockMetadata(x, y, z) & 3) == 0) {
         // With no portal neighbour on either x side, the portal is taken to lie along z.
         if(access.getBlockState(x - 1, y, z) != this && access.getBlockState(x + 1, y, z) != this) {
            axis = 2;
         } else {
            axis = 1;
         }

         // The resolved axis is written back only on a World that is not client side, with flag 2.
         if(access instanceof World && !((World)access).isClientSide) {
            ((World)access).setBlockWithFlags(x, y, z, axis, 2);
         }
      }

      // Axis 1 gives x bounds from 0 to 1 and z bounds from 0.375 to 0.625, and axis 2 gives the
      // reverse.
      float halfX = 0.125F;
      float halfZ = 0.125F;
      if(axis == 1) {
         halfX = 0.5F;
      }

      if(axis == 2) {
         halfZ = 0.5F;
      }

      this.setBlockBounds(0.5F - halfX, 0.0F, 0.5F - halfZ, halfX + 0.5F, 1.0F, halfZ + 0.5F);
   }

   public static boolean canSupportVine(World world, int x, int y, int z) {
      PatternScanner scannerX = new PatternScanner(world, x, y, z, 1);
      PatternScanner scannerZ = new PatternScanner(world, x, y, z, 2);
      // The x direction is tried first, so when both directions qualify, only the x runs are
      // filled.
      if(scannerX.hasPattern() && scannerX.hitCount == 0) {
         scannerX.fillRuns();
         return true;
      } else if(scannerZ.hasPattern() && scannerZ.hitCount == 0) {
         scannerZ.fillRuns();
         return true;
      } else {
         return false;
      }
   }

   @Override
   public final void updateTick(World world, int x, int y, int z, Random random) {
      super.updateTick(world, x, y, z, random);
      if(world.provider.isSkyEnabled()) {
         // Spawning also depends on a boolean read from the world info listener set, keyed by a
         // string entry.
         if(world.worldInfo.getListenerSet().getBoolean(LocalizedStrings.strings[338])) {
            // The spawn chance per tick is the difficulty in 2000, so hard (3) gives 3 in 2000.
            if(random.nextInt(2000) < world.difficulty.ordinal()) {
               int groundY;

               // walk down to the first solid block below
               for(groundY = y; !World.isBlockNormalCube(world, x, groundY, z) && groundY > 0; --groundY) {
                  ;
               }

               Entity spawned;
               // groundY stops at 0 when no normal cube lies below, and that case spawns nothing.
               if(groundY > 0 && !world.getBlockState(x, groundY + 1, z).isAir()
                     && (spawned = SpawnEggItem.spawnMobAt(world, 57, (double)x + 0.5D, (double)groundY + 1.1D, (double)z + 0.5D)) != null) {
                  // The spawned entity starts with its full portal cooldown.
                  spawned.timeUntilPortal = spawned.getPortalCooldown();
               }
            }
         }

      }
   }

   @Override
   public final boolean renderAsNormalBlock() {
      return false;
   }

   @Override
   public final BoundingBox getShape(World world, int x, int y, int z) {
      return null;
   }

   @Override
   public final void randomDisplayTick(World world, int x, int y, int z, Random random) {
      // A 1 in 100 chance plays a sound at volume 0.5 with a pitch from 0.8 to 1.2.
      if(random.nextInt(100) == 0) {
         world.playSound((double)x + 0.5D, (double)y + 0.5D, (double)z + 0.5D, LocalizedStrings.strings[339], 0.5F, random.nextFloat() * 0.4F + 0.8F, false);
      }

      for(int i = 0; i < 4; ++i) {
         double posX = (double)((float)x + random.nextFloat());
         double posY = (double)((float)y + random.nextFloat());
         double posZ = (double)((float)z + random.nextFloat());
         // This maps nextInt(2) to -1 or +1.
         int direction = (random.nextInt(2) << 1) - 1;
         double motionX = ((double)random.nextFloat() - 0.5D) * 0.5D;
         double motionY = ((double)random.nextFloat() - 0.5D) * 0.5D;
         double motionZ = ((double)random.nextFloat() - 0.5D) * 0.5D;
         // With no portal at x-1 or x+1, particles start 0.25 off centre on x and move along x at
         // up to 2 units in the chosen direction. Otherwise the same is done on z.
         if(world.getBlockState(x - 1, y, z) != this && world.getBlockState(x + 1, y, z) != this) {
            posX = (double)x + 0.5D + 0.25D * (double)direction;
            motionX = (double)(random.nextFloat() * 2.0F * (float)direction);
         } else {
            posZ = (double)z + 0.5D + 0.25D * (double)direction;
            motionZ = (double)(random.nextFloat() * 2.0F * (float)direction);
         }

         world.spawnParticle(LocalizedStrings.strings[337], posX, posY, posZ, motionX, motionY, motionZ);
      }

   }

   @Override
   public final int getQuantityDropped(Random random) {
      // The portal drops nothing.
      return 0;
   }

   @Override
   public final int getRenderBlockPass() {
      return 1;
   }

   public PortalBlock() {
      // The same string entry also serves as the particle name in randomDisplayTick.
      super(LocalizedStrings.strings[337], Block2.plant, false);
      boolean transparentFlag = true;
      PortalBlock self = this;
      this.isBlockContainer = transparentFlag;
   }

   @Override
   public final Actor getPickBlock(World world, int x, int y, int z) {
      return Actor.forCapacity(0);
   }
}
