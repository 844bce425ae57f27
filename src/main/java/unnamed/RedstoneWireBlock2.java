/*
 * Implements a one-block-long directional redstone component whose two low metadata bits pick one
 * of four facings, with a powered and an unpowered variant that swap when their input changes.
 * Placement stores the facing and schedules a tick if input is already present. Neighbor changes
 * either break the block when it loses its floor or call updateWireState, which hands a pending
 * change to the world through onLightUpdate. updateTick then swaps in the variant from getOnBlock
 * or getOffBlock. Output goes out through getDirectSignal on one side only, and both swaps and
 * output hinge on the shared powered flag.
 */
package unnamed;

import java.util.Random;

public abstract class RedstoneWireBlock2 extends HorizontalFacingBlock {

   /**
    * Fixed per variant by the constructor; it decides output, neighbor notifications, swap
    * direction and the torch icon.
    */
   public boolean powered;
   private EntryListScreen connectedBlock;
   private NamedItem2 onBlock;
   private ItemType pendingTile;
   private WindowCloseListener4 offBlock;

   public abstract RedstoneWireBlock2 getOnBlock();

   @Override
   public void onPlace(World var1, int var2, int var3, int var4) {
      this.notifyWireNeighbors(var1, var2, var3, var4);
   }

   /**
    * Picks the neighbor in front from the low two bits, e.g. facing 1 targets x+1 and skips side
    * 4. It updates that block, then that block's neighbors except the side facing back here.
    */
   public final void notifyWireNeighbors(World var1, int var2, int var3, int var4) {
      int var5 = var1.getBlockMetadata(var2, var3, var4);
      int var6 = var5 & 3;
      if(var6 == 1) {
         var1.notifyNeighborsOfBlock(var2 + 1, var3, var4, this);
         var1.notifyNeighborsExceptSide(var2 + 1, var3, var4, this, 4);
      }

      if(var6 == 3) {
         var1.notifyNeighborsOfBlock(var2 - 1, var3, var4, this);
         var1.notifyNeighborsExceptSide(var2 - 1, var3, var4, this, 5);
      }

      if(var6 == 2) {
         var1.notifyNeighborsOfBlock(var2, var3, var4 + 1, this);
         var1.notifyNeighborsExceptSide(var2, var3, var4 + 1, this, 2);
      }

      if(var6 == 0) {
         var1.notifyNeighborsOfBlock(var2, var3, var4 - 1, this);
         var1.notifyNeighborsExceptSide(var2, var3, var4 - 1, this, 3);
      }

   }

   @Override
   public final int getDirectSignal(BlockAccess var1, int var2, int var3, int var4, int var5) {
      int var6 = var1.getBlockMetadata(var2, var3, var4);
      if(!this.isPoweredAt(var6)) {
         return 0;
      } else {
         int var7 = var6 & 3;
         return var7 == 0 && var5 == 3?this.getOutputPower(var1, var2, var3, var4):(var7 == 1 && var5 == 4?this.getOutputPower(var1, var2, var3, var4):(var7 == 2 && var5 == 2?this.getOutputPower(var1, var2, var3, var4):(var7 == 3 && var5 == 5?this.getOutputPower(var1, var2, var3, var4):0)));
      }
   }

   /**
    * Facings 0 and 2 check the x-1 and x+1 neighbors, facings 1 and 3 check z+1 and z-1. It
    * returns the stronger of the two.
    */
   public final int getMaxNeighborPower(BlockAccess var1, int var2, int var3, int var4, int var5) {
      switch(var5 & 3) {
      case 0:
      case 2:
         return Math.max(this.getNeighborWirePower(var1, var2 - 1, var3, var4, 4), this.getNeighborWirePower(var1, var2 + 1, var3, var4, 5));
      case 1:
      case 3:
         return Math.max(this.getNeighborWirePower(var1, var2, var3, var4 + 1, 3), this.getNeighborWirePower(var1, var2, var3, var4 - 1, 2));
      default:
         return 0;
      }
   }

   /**
    * Counts only blocks that canConnectTo accepts. Redstone wire reports its metadata as its
    * strength, and any other block reports its strong power toward the given side.
    */
   private int getNeighborWirePower(BlockAccess var1, int var2, int var3, int var4, int var5) {
      Block var6 = var1.getBlockState(var2, var3, var4);
      if(this.canConnectTo(var6)) {
         return var6 != Blocks.redstoneWire?var1.getStrongPower(var2, var3, var4, var5):var1.getBlockMetadata(var2, var3, var4);
      } else {
         return 0;
      }
   }

   @Override
   public final boolean isSolidMapColor(World var1, int var2, int var3, int var4) {
      return World.isBlockNormalCube(var1, var2, var3 - 1, var4) && super.isSolidMapColor(var1, var2, var3, var4);
   }

   @Override
   public final boolean canBeConnectedTo(World var1, int var2, int var3, int var4) {
      return World.isBlockNormalCube(var1, var2, var3 - 1, var4) && super.canBeConnectedTo(var1, var2, var3, var4);
   }

   @Override
   public final void onNeighborChanged(World var1, int var2, int var3, int var4, Block var5) {
      // Without a normal cube below, it drops its loot, becomes the world default block and
      // updates all six neighbors so circuits notice the removal.
      if(!this.canBeConnectedTo(var1, var2, var3, var4)) {
         this.dropLoot(var1, var2, var3, var4, var1.getBlockMetadata(var2, var3, var4), 0);
         var1.setBlockDefault(var2, var3, var4);
         var1.notifyNeighborsAround(var2 + 1, var3, var4, this);
         var1.notifyNeighborsAround(var2 - 1, var3, var4, this);
         var1.notifyNeighborsAround(var2, var3, var4 + 1, this);
         var1.notifyNeighborsAround(var2, var3, var4 - 1, this);
         var1.notifyNeighborsAround(var2, var3 - 1, var4, this);
         var1.notifyNeighborsAround(var2, var3 + 1, var4, this);
      } else {
         this.updateWireState(var1, var2, var3, var4);
      }

   }

   /**
    * Acts only when the powered flag and the current input disagree and the world has nothing
    * pending here. The value passed is -3 when the static isBlockedAtSide holds, otherwise -2 when
    * powered, otherwise -1.
    */
   public void updateWireState(World var1, int var2, int var3, int var4) {
      int var5 = var1.getBlockMetadata(var2, var3, var4);
      if(!this.isConnectingAt(var1, var2, var3, var4, var5)) {
         boolean var6 = this.hasWirePower(var1, var2, var3, var4, var5);
         if((this.powered && !var6 || !this.powered && var6) && !var1.isBlockedAtSide(var2, var3, var4, this)) {
            byte var7 = -1;
            if(isBlockedAtSide(var1, var2, var3, var4, var5)) {
               var7 = -3;
            } else if(this.powered) {
               var7 = -2;
            }

            var1.onLightUpdate(var2, var3, var4, this, this.metaToDirection(var5), var7);
         }

      }
   }

   /**
    * Returning true makes updateWireState and updateTick skip all work, so subclasses can freeze
    * the block.
    */
   public boolean isConnectingAt(BlockAccess var1, int var2, int var3, int var4, int var5) {
      return false;
   }

   public boolean hasWirePower(World var1, int var2, int var3, int var4, int var5) {
      return this.computeInputStrength(var1, var2, var3, var4, var5) > 0;
   }

   public int getOutputPower(BlockAccess var1, int var2, int var3, int var4) {
      return 15;
   }

   public static boolean isConnectableRedstone(Block var0) {
      return Blocks.redstoneRepeater.isOwnBlock(var0) || Blocks.unpoweredComparator.isOwnBlock(var0);
   }

   /**
    * Bounds give a slab one eighth of a block tall over the full footprint.
    */
   public RedstoneWireBlock2(boolean var1) {
      super(Block2.active);
      this.powered = var1;
      this.setBlockBounds(0.0F, 0.0F, 0.0F, 1.0F, 0.125F, 1.0F);
   }

   public abstract RedstoneWireBlock2 getOffBlock();

   @Override
   public final boolean canProvidePower() {
      return false;
   }

   @Override
   public FloatStatsProvider getIcon(int var1, int var2) {
      // The bottom face uses the torch icon matching the powered state, the top its own icon,
      // and the other faces the redstone block's top icon.
      return var1 == 0?(this.powered?Blocks.redstoneTorch:Blocks.unlitRedstoneTorch).getIcon(var1, 0):(var1 == 1?this.blockIcon:Blocks.redstoneBlock.getIcon(1, 0));
   }

   /**
    * Default rule: only full cubes feed getMaxNeighborPower.
    */
   public boolean canConnectTo(Block var1) {
      return var1.isFullCube();
   }

   public abstract int metaToDirection(int var1);

   /**
    * Ignores the metadata and returns the variant's flag; subclasses may override this to use the
    * bits.
    */
   public boolean isPoweredAt(int var1) {
      return this.powered;
   }

   @Override
   public final void onBlockAdded(World var1, int var2, int var3, int var4, int var5) {
      if(this.powered) {
         var1.notifyNeighborsAround(var2 + 1, var3, var4, this);
         var1.notifyNeighborsAround(var2 - 1, var3, var4, this);
         var1.notifyNeighborsAround(var2, var3, var4 + 1, this);
         var1.notifyNeighborsAround(var2, var3, var4 - 1, this);
         var1.notifyNeighborsAround(var2, var3 - 1, var4, this);
         var1.notifyNeighborsAround(var2, var3 + 1, var4, this);
      }

      super.onBlockAdded(var1, var2, var3, var4, var5);
   }

   /**
    * True for either variant, so swapping between on and off keeps isSameKind true.
    */
   public final boolean isOwnBlock(Block var1) {
      return var1 == this.getOnBlock() || var1 == this.getOffBlock();
   }

   @Override
   public final boolean renderAsNormalBlock() {
      return false;
   }

   @Override
   public final int getFireSpread(BlockAccess var1, int var2, int var3, int var4, int var5) {
      return this.getDirectSignal(var1, var2, var3, var4, var5);
   }

   @Override
   public final boolean isFullCube() {
      return true;
   }

   /**
    * Reads the cell at x+DY and z+DX for the facing. Indirect power of 15 or more returns at once;
    * below that, a redstone wire there can raise the result to its metadata level.
    */
   public int computeInputStrength(World var1, int var2, int var3, int var4, int var5) {
      int var7 = var2 + DirectionTables.DY[var5 & 3];
      int var8 = var4 + DirectionTables.DX[var5 & 3];
      int var9 = var1.getIndirectPower(var7, var3, var8, DirectionTables.FACE_ROTATIONS[var5 & 3]);
      return var9 >= 15?var9:Math.max(var9, var1.getBlockState(var7, var3, var8) == Blocks.redstoneWire?var1.getBlockMetadata(var7, var3, var8):0);
   }

   @Override
   public final boolean isSameKind(Block var1) {
      return this.isOwnBlock(var1);
   }

   // True when the diode behind this one points in a different direction.
   public static boolean isBlockedAtSide(World var0, int var1, int var2, int var3, int var4) {
      // Looks at the cell opposite the one computeInputStrength reads. It is true only for a
      // repeater or comparator there whose low bits differ from this facing.
      int var6 = var4 & 3;
      if(isConnectableRedstone(var0.getBlockState(var1 - DirectionTables.DY[var6], var2, var3 - DirectionTables.DX[var6]))) {
         int var5 = var0.getBlockMetadata(var1 - DirectionTables.DY[var6], var2, var3 - DirectionTables.DX[var6]);
         return (var5 & 3) != var6;
      } else {
         return false;
      }
   }

   @Override
   public void updateTick(World var1, int var2, int var3, int var4, Random var5) {
      int var6 = var1.getBlockMetadata(var2, var3, var4);
      if(!this.isConnectingAt(var1, var2, var3, var4, var6)) {
         boolean var7 = this.hasWirePower(var1, var2, var3, var4, var6);
         if(this.powered && !var7) {
            var1.setBlockWithFlags(var2, var3, var4, this.getOffBlock(), var6, 2);
         } else if(!this.powered) {
            var1.setBlockWithFlags(var2, var3, var4, this.getOnBlock(), var6, 2);
            if(!var7) {
               var1.onLightUpdate(var2, var3, var4, this.getOnBlock(), this.metaToDirection(var6), -1);
            }
         }

      }
   }

   @Override
   public final boolean shouldSideBeRendered(BlockAccess var1, int var2, int var3, int var4, int var5) {
      // Sides 0 and 1 are never drawn.
      return var5 != 0 && var5 != 1;
   }

   @Override
   public final void onBlockPlacedBy(World var1, int var2, int var3, int var4, LivingEntity var5, ItemStack2 var6) {
      // Yaw to one of four horizontal directions, facing away from the placer.
      byte var7 = (byte)((MathHelper.floorToInt((double)(var5.rotationYaw * 4.0F / 360.0F) + 0.5D) & 3) + 2);
      // Worked yaw: 90 gives floor(1.5)=1, then 1+2=3, then 3%4=3; yaw 0 gives 0+2=2.
      var7 = (byte)(var7 % 4);
      // Flag value 3 stores the facing before hasWirePower reads it back.
      var1.setMetadataWithFlags(var2, var3, var4, var7, 3);
      boolean var8 = this.hasWirePower(var1, var2, var3, var4, var7);
      if(var8) {
         // A one-tick delay lets the first updateTick switch on a block placed next to live input.
         var1.scheduleBlockUpdate(var2, var3, var4, this, 1);
      }

   }

   @Override
   public int getTickRate() {
      // Delay used for this block's scheduled updates.
      return 36;
   }
}
