package unnamed;

import java.util.Random;

/**
 * Redstone repeater. RedstoneWireBlock2 keeps the facing in metadata bits 0-1; the two bits above
 * hold the delay setting, which a click steps through, each step two ticks longer. A repeater fed
 * from the side by another diode holds its state (the base's isConnectingAt).
 */
public final class RepeaterBlock extends RedstoneWireBlock2 {
   private static final int DELAY_BITS = 12;
   private static final int TICKS_PER_STEP = 2;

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

   /** The delay in game ticks. */
   @Override
   public final int metaToDirection(int meta) {
      return (((meta & DELAY_BITS) >> 2) + 1) * TICKS_PER_STEP;
   }

   @Override
   public final boolean onBlockActivated(World world, int x, int y, int z, AbstractPlayer player, int side, float hitX, float hitY, float hitZ) {
      int meta = world.getBlockMetadata(x, y, z);
      world.setBlockWithFlags(x, y, z, meta + 4 & DELAY_BITS | meta & 3, 3);
      return true;
   }

   @Override
   public final boolean isConnectingAt(BlockAccess access, int x, int y, int z, int meta) {
      return this.getMaxNeighborPower(access, x, y, z, meta) > 0;
   }

   /** Only diodes feed it from the side. */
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
   public final void onPlayerDestroy(World world, int x, int y, int z, Block block, int meta) {
      super.onPlayerDestroy(world, x, y, z, block, meta);
      this.notifyWireNeighbors(world, x, y, z);
   }
}
