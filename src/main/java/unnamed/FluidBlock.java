package unnamed;

import java.util.Random;

public final class FluidBlock extends PlantBlock
{

    private FaceDirectionBlock fluidRules;

    @Override
    public final void harvestBlock(World world, AbstractPlayer player, int i, int j, int k, int destroy)
    {
        // Only the server side acts, and only when something is held.
        if (!world.isClientSide && player.inventory.getCurrentItem() != null)
        {
            ItemStack2 bucket;
            // Holding shears adds a stat and drops the bush itself, its damage value
            // destroy. It returns before the superclass handling runs.
            if ((bucket = player.inventory.getCurrentItem()).item == SymbolRegistry.shears)
            {
                player.addStat(EntryRegistry.entryArray[Block.getIdOf(this)], 1);
                spawnAsEntity(world, i, j, k, new ItemStack2(Blocks.fluidBucket, 1, destroy));
                return;
            }
        }
        super.harvestBlock(world, player, i, j, k, destroy);
    }

    @Override
    public final Actor getItemDropped(int j, Random random, int fortune)
    {
        return null;
    }

    @Override
    public final boolean canGrowOn(Block block)
    {
        // Only the four listed ground blocks can be grown on.
        if (block != Blocks.fluidBlockOne && block != Blocks.fluidBlockTwo && block != Blocks.fluidBlockThree && block != Blocks.fluidBlockFour)
        {
            return false;
        } else
        {
            return true;
        }
    }

    public FluidBlock()
    {
        super(Block2.vine);
        // Bounds inset about 0.1 on X and Z, 0.8 tall.
        super.setBlockBounds(0.099999994F, 0.0F, 0.099999994F, 0.9F, 0.8F, 0.9F);
    }
}
