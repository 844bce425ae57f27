package unnamed;

import java.util.Random;

/**
 * Lamp that lights while powered. The lit and unlit lamps are two blocks; a lit lamp that loses
 * power goes out four ticks later, so short pulses do not flicker it.
 */
public final class RedstoneLampBlock extends Block {
   private final boolean lit;

   public RedstoneLampBlock(boolean lit) {
      super(Block2.redstoneLight);
      this.lit = lit;
      if (lit) {
         this.setLightValue(1.0F);
      }
   }

   @Override
   public final void onPlace(World world, int x, int y, int z) {
      if (!world.isClientSide) {
         this.checkPower(world, x, y, z);
      }
   }

   @Override
   public final void onNeighborChanged(World world, int x, int y, int z, Block neighbor) {
      if (!world.isClientSide) {
         this.checkPower(world, x, y, z);
      }
   }

   private void checkPower(World world, int x, int y, int z) {
      boolean powered = world.isBlockIndirectlyGettingPowered(x, y, z);
      if (this.lit && !powered) {
         world.scheduleBlockUpdate(x, y, z, this, 4);
      } else if (!this.lit && powered) {
         world.setBlock(x, y, z, Blocks.litRedstoneLamp, 0, 2);
      }
   }

   @Override
   public final void updateTick(World world, int x, int y, int z, Random random) {
      if (!world.isClientSide && this.lit && !world.isBlockIndirectlyGettingPowered(x, y, z)) {
         world.setBlock(x, y, z, Blocks.redstoneLamp, 0, 2);
      }
   }

   @Override
   public final Actor getItemDropped(int meta, Random random, int fortune) {
      return Actor.wrap(Blocks.redstoneLamp);
   }

   @Override
   public final Actor getPickBlock(World world, int x, int y, int z) {
      return Actor.wrap(Blocks.redstoneLamp);
   }

   @Override
   public final ItemStack2 createItemStack(int meta) {
      return new ItemStack2(Blocks.redstoneLamp);
   }
}
