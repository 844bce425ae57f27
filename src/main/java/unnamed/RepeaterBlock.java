package unnamed;

import java.util.Random;

/**
 * Redstone repeater. Metadata bits 0-1 hold the facing and bits 2-3 the delay setting, 1 to 4
 * redstone ticks, which a click steps through. A repeater powered from the side by another
 * diode is locked and keeps its state.
 */
public final class RepeaterBlock extends RedstoneWireBlock2 {
   private static final int[] DELAYS = new int[] {1, 2, 3, 4};

   public RepeaterBlock(boolean powered) {
      super(powered);
   }

   @Override
   public final RedstoneWireBlock2 getOnBlock() {
      return (RedstoneWireBlock2)Blocks.redstoneRepeaterLit;
   }

   @Override
   public final RedstoneWireBlock2 getOffBlock() {
      return (RedstoneWireBlock2)Blocks.redstoneRepeater;
   }

   /**
    * The delay in game ticks, two per redstone tick.
    */
   @Override
   public final int metaToDirection(int meta) {
      return DELAYS[(meta & 12) >> 2] * 2;
   }

   @Override
   public final boolean onBlockActivated(World world, int x, int y, int z, AbstractPlayer player, int side, float hitX, float hitY, float hitZ) {
      int meta = world.getBlockMetadata(x, y, z);
      int delay = (meta & 12) >> 2;
      delay = delay + 1 << 2 & 12;
      world.setBlockWithFlags(x, y, z, delay | meta & 3, 3);
      return true;
   }

   /**
    * Locked while a diode beside it feeds it power.
    */
   @Override
   public final boolean isConnectingAt(BlockAccess access, int x, int y, int z, int meta) {
      return this.getMaxNeighborPower(access, x, y, z, meta) > 0;
   }

   @Override
   public final boolean canConnectTo(Block block) {
      return isConnectableRedstone(block);
   }

   @Override
   public final Actor getItemDropped(int meta, Random random, int fortune) {
      return SymbolRegistry.repeater;
   }

   @Override
   public final Actor getPickBlock(World world, int x, int y, int z) {
      return SymbolRegistry.repeater;
   }

   @Override
   public final int getTickRate() {
      return 15;
   }

   @Override
   public final void onPlayerDestroy(World world, int x, int y, int z, Block block, int meta) {
      super.onPlayerDestroy(world, x, y, z, block, meta);
      this.notifyWireNeighbors(world, x, y, z);
   }
}
