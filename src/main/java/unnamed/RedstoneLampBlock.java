package unnamed;

import java.util.Random;

/** Lamp, lit while powered: the lit and unlit lamps are two blocks, swapped as the power changes. */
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
      this.checkPower(world, x, y, z);
   }

   @Override
   public final void onNeighborChanged(World world, int x, int y, int z, Block neighbor) {
      this.checkPower(world, x, y, z);
   }

   private void checkPower(World world, int x, int y, int z) {
      if (!world.isClientSide && world.isBlockIndirectlyGettingPowered(x, y, z) != this.lit) {
         world.setBlock(x, y, z, this.lit ? Blocks.redstoneLamp : Blocks.litRedstoneLamp, 0, 2);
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
