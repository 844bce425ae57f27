package unnamed;

import java.util.Random;

/**
 * The base of the rail blocks. Metadata 0 to 9 is the rail's shape (0 and 1 straight, 2 to 5
 * sloped, 6 to 9 corners); a sticky rail (powered, detector, activator) has no corners and keeps a
 * power flag in bit 8. The shape follows the neighbouring rails, worked out by CellPath.
 */
public abstract class RailBaseBlock extends Block
{
    /** Whether the rail keeps a power flag in bit 8 of its metadata. */
    public final boolean sticky;

    public static boolean isPlaceable(Block block)
    {
        return block == Blocks.rail || block == Blocks.poweredRail || block == Blocks.detectorRail || block == Blocks.activatorRail;
    }

    public static boolean isPassable(World world, int x, int y, int z)
    {
        return isPlaceable(world.getBlockState(x, y, z));
    }

    protected RailBaseBlock(boolean sticky)
    {
        super(Block2.circuits);
        this.sticky = sticky;
        this.setBlockBounds(0.0F, 0.0F, 0.0F, 1.0F, 0.125F, 1.0F);
        this.setCreativeTab(Opcode.textOpcode);
    }

    @Override
    public BoundingBox getCollisionBoundingBox(World world, int x, int y, int z)
    {
        return null;
    }

    @Override
    public boolean isOpaqueCube()
    {
        return false;
    }

    @Override
    public boolean renderAsNormalBlock()
    {
        return false;
    }

    @Override
    public int getTickRate()
    {
        return 9;
    }

    @Override
    public int getQuantityDropped(Random random)
    {
        return 1;
    }

    @Override
    public boolean canPlaceBlockAt(BlockAccess access, int x, int y, int z)
    {
        return World.hasSolidTopSurface(access, x, y - 1, z);
    }

    @Override
    public void onPlace(World world, int x, int y, int z)
    {
        if (!world.isClientSide)
        {
            this.setPowered(world, x, y, z, true);
            if (this.sticky)
            {
                this.onNeighborChanged(world, x, y, z, this);
            }
        }
    }

    /**
     * A rail that has lost the ground under it, or under the raised end of a slope, drops as an
     * item; otherwise the rail's own reaction runs.
     */
    @Override
    public void onNeighborChanged(World world, int x, int y, int z, Block neighbor)
    {
        if (world.isClientSide)
        {
            return;
        }
        int meta = world.getBlockMetadata(x, y, z);
        int shape = meta;
        if (this.sticky)
        {
            shape = meta & 7;
        }
        boolean unsupported = !World.hasSolidTopSurface(world, x, y - 1, z);
        if (shape == 2 && !World.hasSolidTopSurface(world, x + 1, y, z))
        {
            unsupported = true;
        }
        if (shape == 3 && !World.hasSolidTopSurface(world, x - 1, y, z))
        {
            unsupported = true;
        }
        if (shape == 4 && !World.hasSolidTopSurface(world, x, y, z - 1))
        {
            unsupported = true;
        }
        if (shape == 5 && !World.hasSolidTopSurface(world, x, y, z + 1))
        {
            unsupported = true;
        }
        if (unsupported)
        {
            this.dropLoot(world, x, y, z, world.getBlockMetadata(x, y, z), 0);
            world.setBlock(x, y, z, Blocks.air);
        }
        else
        {
            this.updateWireState(world, x, y, z, meta, shape, neighbor);
        }
    }

    /**
     * What a rail does when a neighbour changes and it stays in place; plain rails do nothing.
     */
    public void updateWireState(World world, int x, int y, int z, int meta, int shape, Block neighbor)
    {
    }

    /**
     * Works the rail's shape out again from its neighbours, powered or not.
     */
    public void setPowered(World world, int x, int y, int z, boolean placed)
    {
        if (!world.isClientSide)
        {
            new CellPath(this, world, x, y, z).update(world.isBlockIndirectlyGettingPowered(x, y, z), placed);
        }
    }

    @Override
    public void onPlayerDestroy(World world, int x, int y, int z, Block block, int meta)
    {
        int shape = meta;
        if (this.sticky)
        {
            shape &= 7;
        }
        super.onPlayerDestroy(world, x, y, z, block, meta);
        if (shape == 2 || shape == 3 || shape == 4 || shape == 5)
        {
            world.notifyNeighborsAround(x, y + 1, z, block);
        }
        if (this.sticky)
        {
            world.notifyNeighborsAround(x, y, z, block);
            world.notifyNeighborsAround(x, y - 1, z, block);
        }
    }
}
