/*
 * Runs a redstone torch block that has a lit and an unlit form. Its metadata sets both the block
 * it reads power from and the side it does not power. In updateTick, a lit torch whose support is
 * powered swaps to the unlit block, and an unlit one whose support is unpowered swaps back. Each
 * lit-to-unlit switch is logged in a static per-world list that is pruned to 60 ticks.
 * checkBurnout reads that list to keep a torch dark after eight switches at one spot.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public final class RedstoneTorch extends TorchBlock {
   private boolean lit;
   private ContainerSlot containerSlot;
   private ByteArrayTag2 activeNode;
   /**
    * Keyed by World, each value is a list of ScheduledTick records in the order they were added,
    * shared by every torch instance of either form.
    */
   private static Map burnoutHistory = new HashMap();

   @Override
   public final void onNeighborChanged(World world, int x, int y, int z, Block neighbor) {
      // Only when the inherited updateWirePower returns false; a lit torch that sees power, or an
      // unlit one that sees none, is out of step, and just that case notifies with flag 2.
      if(!this.updateWirePower(world, x, y, z)) {
         boolean powered = checkWireSupport(world, x, y, z);
         if(this.lit && powered || !this.lit && !powered) {
            World worldRef = world;
            RedstoneTorch self = this;
            world.notifyNeighborsFromBlock(x, y, z, this, 2);
         }
      }

   }

   @Override
   public final int getFireSpreadSpeed(World world) {
      return 2;
   }

   @Override
   public final void onPlayerDestroy(World world, int x, int y, int z, Block block, int meta) {
      // A lit torch powers its surroundings, so removing it notifies around all six neighbours; an
      // unlit one skips this.
      if(this.lit) {
         world.notifyNeighborsAround(x, y - 1, z, this);
         world.notifyNeighborsAround(x, y + 1, z, this);
         world.notifyNeighborsAround(x - 1, y, z, this);
         world.notifyNeighborsAround(x + 1, y, z, this);
         world.notifyNeighborsAround(x, y, z - 1, this);
         world.notifyNeighborsAround(x, y, z + 1, this);
      }

   }

   @Override
   public final int getFireSpread(BlockAccess access, int x, int y, int z, int side) {
      // Strength is 0 when unlit, otherwise 15 on every side except the one facing the attached
      // block; for example meta 3 with side 3 gives 0, while meta 3 with side 2 gives 15.
      if(!this.lit) {
         return 0;
      } else {
         int meta;
         if((meta = access.getBlockMetadata(x, y, z)) == 5 && side == 1) {
            return 0;
         } else if(meta == 3 && side == 3) {
            return 0;
         } else if(meta == 4 && side == 2) {
            return 0;
         } else if(meta == 1 && side == 5) {
            return 0;
         } else {
            return meta == 2 && side == 4?0:15;
         }
      }
   }

   /**
    * Maps metadata to the attached block and asks whether it is indirectly powered: 5 reads below,
    * 3 reads z-1, 4 reads z+1, 1 reads x-1, 2 reads x+1, each with its own side code; any other
    * metadata returns false.
    */
   private static boolean checkWireSupport(World world, int x, int y, int z) {
      int meta = world.getBlockMetadata(x, y, z);
      if(meta == 5 && world.getIndirectPowerOutput(x, y - 1, z, 0) || meta == 3 && world.getIndirectPowerOutput(x, y, z - 1, 2) || meta == 4 && world.getIndirectPowerOutput(x, y, z + 1, 3) || meta == 1 && world.getIndirectPowerOutput(x - 1, y, z, 4) || meta == 2 && world.getIndirectPowerOutput(x + 1, y, z, 5)) {
         return true;
      } else {
         return false;
      }
   }

   @Override
   public final Actor getPickBlock(World world, int x, int y, int z) {
      return Actor.wrap(Blocks.redstoneTorch);
   }

   @Override
   public final void onPlace(World world, int x, int y, int z) {
      // Metadata 0 means no facing has been chosen yet, so only then does the inherited placement
      // logic run.
      if(world.getBlockMetadata(x, y, z) == 0) {
         super.onPlace(world, x, y, z);
      }

      if(this.lit) {
         world.notifyNeighborsAround(x, y - 1, z, this);
         world.notifyNeighborsAround(x, y + 1, z, this);
         world.notifyNeighborsAround(x - 1, y, z, this);
         world.notifyNeighborsAround(x + 1, y, z, this);
         world.notifyNeighborsAround(x, y, z - 1, this);
         world.notifyNeighborsAround(x, y, z + 1, this);
      }

   }

   public RedstoneTorch(boolean lit) {
      this.lit = lit;
      boolean containerFlag = true;
      RedstoneTorch self = this;
      this.isBlockContainer = containerFlag;
      Opcode noParent = null;
      self = this;
      this.parent = noParent;
   }

   @Override
   public final boolean isSameKind(Block block) {
      return block == Blocks.unlitRedstoneTorch || block == Blocks.redstoneTorch;
   }

   @Override
   public final void randomDisplayTick(World world, int x, int y, int z, Random random) {
      if(this.lit) {
         int meta = world.getBlockMetadata(x, y, z);
         double particleX = (double)((float)x + 0.5F + (random.nextFloat() - 0.5F) * 0.2D);
         double particleY = (double)((float)y + 0.7F + (random.nextFloat() - 0.5F) * 0.2D);
         double particleZ = (double)((float)z + 0.5F + (random.nextFloat() - 0.5F) * 0.2D);
         // The particle is pushed 0.27 away from the attached wall and 0.22 higher; metadata 1
         // shifts x by -0.27, and any metadata outside 1 to 4 keeps the jittered centre.
         if(meta == 1) {
            world.spawnParticle(LiteralStrings.literals[317], particleX - 0.27000001072883606D, particleY + 0.2199999988079071D, particleZ, 0.0D, 0.0D, 0.0D);
         } else if(meta == 2) {
            world.spawnParticle(LiteralStrings.literals[317], particleX + 0.27000001072883606D, particleY + 0.2199999988079071D, particleZ, 0.0D, 0.0D, 0.0D);
         } else if(meta == 3) {
            world.spawnParticle(LiteralStrings.literals[317], particleX, particleY + 0.2199999988079071D, particleZ - 0.27000001072883606D, 0.0D, 0.0D, 0.0D);
         } else if(meta == 4) {
            world.spawnParticle(LiteralStrings.literals[317], particleX, particleY + 0.2199999988079071D, particleZ + 0.27000001072883606D, 0.0D, 0.0D, 0.0D);
         } else {
            world.spawnParticle(LiteralStrings.literals[317], particleX, particleY, particleZ, 0.0D, 0.0D, 0.0D);
         }
      }

   }

   @Override
   public final boolean isFullCube() {
      return true;
   }

   @Override
   public final int getDirectSignal(BlockAccess access, int x, int y, int z, int side) {
      // Only side 0 carries a direct signal, and it is 15 whenever lit, since no facing in
      // getFireSpread excludes side 0; every other side returns 0.
      return side == 0?this.getFireSpread(access, x, y, z, side):0;
   }

   @Override
   public final void updateTick(World world, int x, int y, int z, Random random) {
      boolean powered = checkWireSupport(world, x, y, z);
      Object history = (List)burnoutHistory.get(world);

      // drop toggle records older than 60 ticks
      while(history != null) {
         // Entries are appended in time order, so once the oldest is within 60 ticks the rest are
         // too and the loop stops; an empty list also ends it.
         if(((List)history).isEmpty() || world.worldInfo.getWorldTime() - ((ScheduledTick)((List)history).get(0)).scheduledTime <= 60L) {
            break;
         }

         ((List)history).remove(0);
         history = (List)burnoutHistory.get(world);
      }

      if(this.lit) {
         if(powered) {
            world.setBlockAndNotify(x, y, z, Blocks.unlitRedstoneTorch, world.getBlockMetadata(x, y, z), 3);
            // Recording happens only on a lit-to-unlit switch, so each turn-off counts once toward
            // the eight-record limit.
            if(checkBurnout(world, x, y, z, true)) {
               world.playSoundEffect((float)x + 0.5F, (float)y + 0.5F, (float)z + 0.5F, LiteralStrings.literals[316], 0.5F, 2.6F + (world.rand.nextFloat() - world.rand.nextFloat()) * 0.8F);

               for(int count = 0; count < 5; ++count) {
                  double smokeX = (double)x + random.nextDouble() * 0.6D + 0.2D;
                  double smokeY = (double)y + random.nextDouble() * 0.6D + 0.2D;
                  double smokeZ = (double)z + random.nextDouble() * 0.6D + 0.2D;
                  world.spawnParticle(StringTable2.strings[444], smokeX, smokeY, smokeZ, 0.0D, 0.0D, 0.0D);
               }
            }
         }
      } else if(!powered && !checkBurnout(world, x, y, z, false)) {
         world.setBlockAndNotify(x, y, z, Blocks.redstoneTorch, world.getBlockMetadata(x, y, z), 3);
      }

   }

   @Override
   public final Actor getItemDropped(int meta, Random random, int fortune) {
      return Actor.wrap(Blocks.redstoneTorch);
   }

   // true once eight recorded toggles share this position
   private static boolean checkBurnout(World world, int x, int y, int z, boolean record) {
      // The list for a world is created lazily, so updateTick's pruning sees null and skips until
      // some torch there has checked burnout.
      if(!burnoutHistory.containsKey(world)) {
         burnoutHistory.put(world, new ArrayList());
      }

      List history = (List)burnoutHistory.get(world);
      if(record) {
         World worldRef = world;
         history.add(new ScheduledTick(x, y, z, world.worldInfo.getWorldTime()));
      }

      int matches = 0;

      for(int index = 0; index < history.size(); ++index) {
         ScheduledTick entry;
         if((entry = (ScheduledTick)history.get(index)).posX == x && entry.posY == y && entry.posZ == z) {
            ++matches;
            if(matches >= 8) {
               return true;
            }
         }
      }

      return false;
   }
}
