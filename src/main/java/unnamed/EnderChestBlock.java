/*
 * Defines a chest-like block with a reduced outline that drops eight actors wrapping
 * Blocks.obsidian and faces away from the placer's yaw. Each display tick it emits particles
 * around itself. When activated on the server, it links the player's inventory2 object to the
 * block entity at that position and shows it through displayChest.
 */
package unnamed;

import java.util.Random;

public final class EnderChestBlock extends AbstractBlock
{
    private AbstractIndexedList blockIcon2;
	private SlotState2 SlotHolder5;
    private StubRenderer seedItem;

    @Override
    public final Actor getItemDropped(int metadata, Random random, int fortune)
    {
        return Actor.wrap(Blocks.obsidian);
    }

    @Override
    public final void registerBlockIcons(LayerResolver iconRegister)
    {
        this.blockIcon = iconRegister.resolveByName(CommonStrings.literals[369]);
    }

    public EnderChestBlock()
    {
        super(Block2.plants);
        this.parent = Opcode.intOpcode;
        // Insets the outline by 1/16 on x and z and makes it 14/16 tall, so the block is smaller
        // than a full cube.
        this.setBlockBounds(0.0625F, 0.0F, 0.0625F, 0.9375F, 0.875F, 0.9375F);
    }

    @Override
    public final int getQuantityDropped(Random random)
    {
        return 8;
    }

    @Override
    public final void randomDisplayTick(World world, int i, int j, int k, Random random)
    {
        // Each call spawns three particles. j1 and k1 become -1 or +1 via (nextInt(2) << 1) - 1,
        // where 0 gives -1 and 1 gives +1. Each particle starts 0.25 from the block centre in that
        // x and z direction and moves the same way at a random speed. The discarded nextFloat
        // calls still advance the random sequence, so removing them changes every value drawn
        // after them.
        for (int i1 = 0; i1 < 3; ++i1)
        {
            random.nextFloat();
            double d = j + random.nextFloat();
            random.nextFloat();
            int j1 = (random.nextInt(2) << 1) - 1;
            int k1 = (random.nextInt(2) << 1) - 1;
            random.nextFloat();
            double d5 = (random.nextFloat() - 0.5D) * 0.125D;
            random.nextFloat();
            double d3 = (double)k + 0.5D + 0.25D * (double)k1;
            double d4 = random.nextFloat() * (float)k1;
            double d1 = (double)i + 0.5D + 0.25D * (double)j1;
            double d2 = random.nextFloat() * (float)j1;
            world.spawnParticle(StringTable2.strings[337], d1, d, d3, d2, d5, d4);
        }
    }

    @Override
    public final boolean isSolid()
    {
        return true;
    }

    @Override
    public final boolean renderAsNormalBlock()
    {
        return false;
    }

    @Override
    public final void onBlockPlacedBy(World world, int i, int j, int k, LivingEntity entityLiving, ItemStack2 itemStack)
    {
        int l = 0;
        // Turns yaw into a quarter index, and & 3 keeps negative yaw in 0..3. For yaw 90, 1 + 0.5
        // floors to 1, giving l = 5. For yaw -90, -1 + 0.5 floors to -1, and -1 & 3 is 3, giving l
        // = 4.
        int ii = MathHelper.floorToInt((double)(entityLiving.rotationYaw * 4.0F / 360.0F) + 0.5D) & 3;

        if (ii == 0)
        {
            l = 2;
        }

        if (ii == 1)
        {
            l = 5;
        }

        if (ii == 2)
        {
            l = 3;
        }

        if (ii == 3)
        {
            l = 4;
        }

        world.setBlockWithFlags(i, j, k, l, 2);
    }

    @Override
    public final int getTickRate()
    {
        return 22;
    }

    @Override
    public final BlockEntity getRegion(int i)
    {
        return new EnderChestBlockEntity();
    }

    @Override
    public final boolean hasTileEntity()
    {
        return false;
    }

    @Override
    public final boolean onBlockActivated(World world, int i, int j, int k, AbstractPlayer entityPlayer, int i1, float f, float f1, float f2)
    {
        AbstractPlayer player = entityPlayer;
        CounterTileEntity counter = entityPlayer.inventory2;
        // The cast accepts only an EnderChestBlockEntity or null here; any other block entity at
        // this position throws ClassCastException.
        EnderChestBlockEntity flameTile = (EnderChestBlockEntity)world.getTileEntity(i, j, k);

        // Every branch returns true, so activation counts as handled even when nothing opens.
        if (counter != null && flameTile != null)
        {
            // a block on top keeps it from being opened
            if (world.getBlockState(i, j + 1, k).isNormalCube())
            {
                return true;
            }
            else if (world.isClientSide)
            {
                return true;
            }
            else
            {
                EnderChestBlockEntity block = flameTile;
                CounterTileEntity counterPluginComponent = counter;
                // The link is set before displayChest so the shown inventory already refers to
                // this block's entity.
                counter.tileEntity = flameTile;
                entityPlayer.displayChest(counter);
                return true;
            }
        }
        else
        {
            return true;
        }
    }
}
