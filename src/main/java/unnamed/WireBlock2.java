/*
 * Runs a block that sits against the side of a solid neighbour, with a facing and two state bits
 * in its metadata, and links it to a Blocks.tripwireHook block through a straight line of
 * Blocks.wire. calculateWireStates does the main work. updateTick, onBlockDestroyedBy and
 * onPlayerDestroy call it to walk the line, work out attached and powered, write both to each end,
 * play sounds on a change and re-mark the wire in between. The facing names the supporting
 * neighbour, and placement, support checks, notifications, signal output and bounds all use that
 * pairing.
 */
package unnamed;

import java.util.Random;

public final class WireBlock2 extends Block {

   public WireBlock2() {
      super(Block2.circuits);
      this.parent = Opcode.boolOpcode;
      this.isBlockContainer = true;
   }

   @Override
   public final boolean isFullCube() {
      return true;
   }

   @Override
   public final BoundingBox getShape(World world, int x, int y, int z) {
      return null;
   }

   /**
    * Rebuilds both ends of one line. When removing is true, attached starts false, so the far end
    * is written detached and unpowered, and this block's own metadata is left alone. changedIndex
    * and changedMeta let a caller replace the metadata of one step; the calls in this class pass
    * -1, which no step from 1 to 41 matches.
    */
   public final void calculateWireStates(World world, int x, int y, int z, boolean removing, int meta, boolean notify, int changedIndex, int changedMeta) {
      // meta: low two bits are the facing, bit 4 attached, bit 8 powered
      int facing = meta & 3;
      boolean wasAttached = (meta & 4) == 4;
      boolean wasPowered = (meta & 8) == 8;
      boolean attached = !removing;
      boolean powered = false;
      // This is 1 when the block below is not a normal cube; every wire segment's bit 2 must match
      // it for the line to stay attached.
      int notOnGround = 0;
      if(!World.isBlockNormalCube(world, x, y - 1, z)) {
         notOnGround = 1;
      }

      int offsetX = Direction.DIR_OPPOSITE[facing];
      int offsetZ = Direction.DY[facing];
      int distance = 0;

      // walk along the facing direction, remembering the metadata of every segment passed
      int[] segmentMeta = new int[42];
      // Steps run from 1 to 41, so the far end can be at most 41 blocks away. Index 0 of
      // segmentMeta is never used, and any step holding something other than wire is stored as -1
      // so the later rewrite skips it.
      for(int step = 1; step < 42; ++step) {
         int stepX = x + offsetX * step;
         int stepZ = z + offsetZ * step;
         Block block = world.getBlockState(stepX, y, stepZ);
         if(block != Blocks.tripwireHook) {
            // Any other block breaks the attachment but does not stop the walk, so wire beyond it
            // can still set powered.
            if(block != Blocks.wire && step != changedIndex) {
               segmentMeta[step] = -1;
               attached = false;
            } else {
               int wireMeta = step == changedIndex ? changedMeta : world.getBlockMetadata(stepX, y, stepZ);

               // A segment counts as armed when bit 8 is clear; an armed segment with bit 1 set
               // powers the line.
               boolean armed = (wireMeta & 8) != 8;
               boolean triggered = (wireMeta & 1) == 1;
               int suspended = (wireMeta & 2) == 2 ? 1 : 0;
               attached &= suspended == notOnGround;
               powered |= armed && triggered;
               segmentMeta[step] = wireMeta;
               // For the replaced step, a recheck of this block is scheduled 10 ticks later, and
               // that segment must also be armed.
               if(step == changedIndex) {
                  world.scheduleBlockUpdate(x, y, z, this, 10);
                  attached &= armed;
               }
            }
         } else {
            // The first hook ends the walk. It counts as the far end only when the low two bits of
            // its metadata equal the opposite facing, DIR_OPPOSITE[facing].
            int endMeta = world.getBlockMetadata(stepX, y, stepZ);
            if((endMeta & 3) == DirectionTables.DIR_OPPOSITE[facing]) {
               distance = step;
            }
            break;
         }
      }

      // No matching end (distance 0) or an end right next to this block (distance 1) leaves the
      // line detached, and a detached line is never powered.
      attached &= distance > 1;
      powered &= attached;
      boolean nowAttached = attached;
      int stateBits = nowAttached?4:0;
      stateBits |= (powered?8:0);
      // Example: facing 1, attached and powered gives 1 | 4 | 8 = 13.
      int newMeta = facing | stateBits;
      // The far end gets the opposite facing and the same state bits; this also happens when it is
      // adjacent and so counted as detached.
      if(distance > 0) {
         int endX = x + offsetX * distance;
         int endZ = z + offsetZ * distance;
         int endFacing = DirectionTables.DIR_OPPOSITE[facing];
         world.setBlockWithFlags(endX, y, endZ, endFacing | stateBits, 3);
         this.notifyWireNeighbors(world, endX, y, endZ, endFacing);
         spawnWireParticles(world, endX, y, endZ, nowAttached, powered, wasAttached, wasPowered);
      }

      spawnWireParticles(world, x, y, z, nowAttached, powered, wasAttached, wasPowered);
      if(!removing) {
         world.setBlockWithFlags(x, y, z, newMeta, 3);
         if(notify) {
            this.notifyWireNeighbors(world, x, y, z, facing);
         }
      }

      // The wire is rewritten only when attachment changed. Each recorded segment strictly between
      // the ends gets bit 4 set or cleared (& -5), and steps marked -1 are skipped.
      if(wasAttached != nowAttached) {
         for(int step = 1; step < distance; ++step) {
            int stepX = x + offsetX * step;
            int stepZ = z + offsetZ * step;
            int wireMeta = segmentMeta[step];
            if(wireMeta >= 0) {
               if(nowAttached) {
                  wireMeta |= 4;
               } else {
                  wireMeta &= -5;
               }

               world.setBlockWithFlags(stepX, y, stepZ, wireMeta, 3);
            }
         }
      }

   }

   @Override
   public final boolean canPlaceBlockOn(World world, int x, int y, int z, int side) {
      // Sides 2 to 5 each need a solid block behind the clicked face: side 2 checks z+1, 3 checks
      // z-1, 4 checks x+1 and 5 checks x-1. Sides 0 and 1 always fail.
      return side == 2 && world.getBlockState(x, y, z + 1).isSolid()?true:(side == 3 && world.getBlockState(x, y, z - 1).isSolid()?true:(side == 4 && world.getBlockState(x + 1, y, z).isSolid()?true:side == 5 && world.getBlockState(x - 1, y, z).isSolid()));
   }

   @Override
   public final boolean isOpaqueCube() {
      return false;
   }

   private static void spawnWireParticles(World world, int x, int y, int z, boolean attached, boolean powered, boolean wasAttached, boolean wasPowered) {
      // At most one sound plays per call, in this order of priority: powering up at pitch 0.6,
      // powering down at 0.5, attaching at 0.7, and detaching at 1.2 divided by a value in [0.9,
      // 1.1), which is about 1.09 to 1.33.
      if(powered && !wasPowered) {
         world.playSound((double)x + 0.5D, (double)y + 0.1D, (double)z + 0.5D, StringConstants.literals[619], 0.4F, 0.6F);
      } else if(!powered && wasPowered) {
         world.playSound((double)x + 0.5D, (double)y + 0.1D, (double)z + 0.5D, StringConstants.literals[619], 0.4F, 0.5F);
      } else if(attached && !wasAttached) {
         world.playSound((double)x + 0.5D, (double)y + 0.1D, (double)z + 0.5D, StringConstants.literals[619], 0.4F, 0.7F);
      } else {
         if(!attached && wasAttached) {
            world.playSound((double)x + 0.5D, (double)y + 0.1D, (double)z + 0.5D, ElementStrings.literals[117], 0.4F, 1.2F / (world.rand.nextFloat() * 0.2F + 0.9F));
         }

      }
   }

   @Override
   public final void onNeighborChanged(World world, int x, int y, int z, Block neighbor) {
      // Changes that come from this same block are ignored.
      if(neighbor != this) {
         boolean canStay;
         // The block drops when none of its four horizontal neighbours is solid. It also drops
         // when the neighbour its facing rests on is not solid: facing 3 needs x-1, 1 needs x+1, 0
         // needs z-1 and 2 needs z+1.
         if(!this.isSolidMapColor(world, x, y, z)) {
            this.dropLoot(world, x, y, z, world.getBlockMetadata(x, y, z), 0);
            world.setBlockDefault(x, y, z);
            canStay = false;
         } else {
            canStay = true;
         }

         if(canStay) {
            int meta = world.getBlockMetadata(x, y, z);
            int facing = meta & 3;
            boolean unsupported = !world.getBlockState(x - 1, y, z).isSolid() && facing == 3;
            if(!world.getBlockState(x + 1, y, z).isSolid() && facing == 1) {
               unsupported = true;
            }
            if(!world.getBlockState(x, y, z - 1).isSolid() && facing == 0) {
               unsupported = true;
            }
            if(!world.getBlockState(x, y, z + 1).isSolid() && facing == 2) {
               unsupported = true;
            }
            if(unsupported) {
               this.dropLoot(world, x, y, z, meta, 0);
               world.setBlockDefault(x, y, z);
            }
         }
      }

   }

   @Override
   public final void onBlockDestroyedBy(World world, int x, int y, int z, int meta) {
      this.calculateWireStates(world, x, y, z, false, meta, false, -1, 0);
   }

   @Override
   public final boolean renderAsNormalBlock() {
      return false;
   }

   @Override
   public final int getTickRate() {
      return 29;
   }

   @Override
   public final void onBlockRemoved(BlockAccess access, int x, int y, int z) {
      // Sets a box 0.375 deep against the supporting side, from 0.2 to 0.8 in y and from 0.3125 to
      // 0.6875 across. Every facing from 0 to 3 has its own case.
      int meta = access.getBlockMetadata(x, y, z);
      int facing = meta & 3;
      float minY = 0.2F;
      float minSide = 0.3125F;
      float maxSide = 0.6875F;
      float maxY = 0.8F;
      if(facing == 3) {
         this.setBlockBounds(0.0F, minY, minSide, 0.375F, maxY, maxSide);
      } else if(facing == 1) {
         this.setBlockBounds(0.625F, minY, minSide, 1.0F, maxY, maxSide);
      } else if(facing == 0) {
         this.setBlockBounds(minSide, minY, 0.0F, maxSide, maxY, 0.375F);
      } else if(facing == 2) {
         this.setBlockBounds(minSide, minY, 0.625F, maxSide, maxY, 1.0F);
      }

   }

   private void notifyWireNeighbors(World world, int x, int y, int z, int facing) {
      // Notifies around this block and around its supporting neighbour, so blocks next to either
      // one see the change.
      world.notifyNeighborsAround(x, y, z, this);
      if(facing == 3) {
         world.notifyNeighborsAround(x - 1, y, z, this);
      } else if(facing == 1) {
         world.notifyNeighborsAround(x + 1, y, z, this);
      } else if(facing == 0) {
         world.notifyNeighborsAround(x, y, z - 1, this);
      } else if(facing == 2) {
         world.notifyNeighborsAround(x, y, z + 1, this);
      }

   }

   @Override
   public final int getFireSpreadSpeed(World world) {
      return 10;
   }

   @Override
   public final int getFireSpread(BlockAccess access, int x, int y, int z, int side) {
      // Returns 15 when bit 8 (powered) is set, otherwise 0.
      return (access.getBlockMetadata(x, y, z) & 8) == 8?15:0;
   }

   @Override
   public final boolean isSolidMapColor(World world, int x, int y, int z) {
      // True when at least one of the four horizontal neighbours is solid.
      return !world.getBlockState(x - 1, y, z).isSolid() && !world.getBlockState(x + 1, y, z).isSolid() && !world.getBlockState(x, y, z - 1).isSolid() && !world.getBlockState(x, y, z + 1).isSolid()?false:true;
   }

   @Override
   public final int getDirectSignal(BlockAccess access, int x, int y, int z, int side) {
      int meta = access.getBlockMetadata(x, y, z);
      if((meta & 8) != 8) {
         return 0;
      } else {
         int facing = meta & 3;
         // Gives 15 only when the block is powered and the query comes from the side paired with
         // its facing, the same pairing onBlockDestroyed uses.
         return facing == 2 && side == 2?15:(facing == 0 && side == 3?15:(facing == 1 && side == 4?15:(facing == 3 && side == 5?15:0)));
      }
   }

   @Override
   public final int onBlockDestroyed(World world, int x, int y, int z, int side, float hit, int meta) {
      // Turns the clicked side into the stored facing: side 2 gives 2, 3 gives 0, 4 gives 1 and 5
      // gives 3, each only if the matching neighbour is solid on that side. Every other case gives
      // facing 0.
      return side == 2 && world.isSolidOnSide(x, y, z + 1, true)?2:(side == 3 && world.isSolidOnSide(x, y, z - 1, true)?0:(side == 4 && world.isSolidOnSide(x + 1, y, z, true)?1:(side == 5 && world.isSolidOnSide(x - 1, y, z, true)?3:0)));
   }

   @Override
   public final void updateTick(World world, int x, int y, int z, Random random) {
      // Scheduled rechecks arrive here; this path also notifies neighbours after writing the new
      // metadata.
      this.calculateWireStates(world, x, y, z, false, world.getBlockMetadata(x, y, z), true, -1, 0);
   }

   @Override
   public final void onPlayerDestroy(World world, int x, int y, int z, Block block, int meta) {
      int facing = meta & 3;
      boolean attached = (meta & 4) == 4;
      boolean powered = (meta & 8) == 8;
      // With neither bit set nothing is linked, so the walk is skipped. Otherwise removing=true
      // writes the far end as detached.
      if(attached || powered) {
         this.calculateWireStates(world, x, y, z, true, meta, false, -1, 0);
      }

      // A powered block notifies around itself and its supporting neighbour, as
      // notifyWireNeighbors does, before the base removal runs.
      if(powered) {
         world.notifyNeighborsAround(x, y, z, this);
         if(facing == 3) {
            world.notifyNeighborsAround(x - 1, y, z, this);
         } else if(facing == 1) {
            world.notifyNeighborsAround(x + 1, y, z, this);
         } else if(facing == 0) {
            world.notifyNeighborsAround(x, y, z - 1, this);
         } else if(facing == 2) {
            world.notifyNeighborsAround(x, y, z + 1, this);
         }
      }

      super.onPlayerDestroy(world, x, y, z, block, meta);
   }
}
