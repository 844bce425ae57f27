/*
 * Wall-mounted thin block whose metadata value 2–5 names the horizontal neighbour it rests
 * against. Placement picks that value from the clicked side and the solid neighbours. The
 * collision and shape queries size the bounds from the metadata before the superclass reads them.
 * When a neighbour changes, the block drops its loot and is removed unless the neighbour its
 * metadata points at is still solid.
 */
package unnamed;

import java.util.Random;

public final class
BlockLadder
        extends Block {

    private void
    setBoundsForMeta(int meta)
    {
        // The block is an eighth of a unit deep: metadata 2 puts it against the high-z face, 3 the
        // low-z face, 4 high-x and 5 low-x; any other value leaves the previous bounds unchanged.
        float thickness = 0.125F;

        if (meta == 2)
        {
            this.setBlockBounds(0.0F, 0.0F, 1.0F - thickness, 1.0F, 1.0F, 1.0F);
        }

        if (meta == 3)
        {
            this.setBlockBounds(0.0F, 0.0F, 0.0F, 1.0F, 1.0F, thickness);
        }

        if (meta == 4)
        {
            this.setBlockBounds(1.0F - thickness, 0.0F, 0.0F, 1.0F, 1.0F, 1.0F);
        }

        if (meta == 5)
        {
            this.setBlockBounds(0.0F, 0.0F, 0.0F, thickness, 1.0F, 1.0F);
        }
    }

    @Override
    public final int
    getTickRate()
    {
        return 8;
    }

    public
    BlockLadder()
    {
        super(Block2.ladderMaterial);
        this.parent = Opcode.intOpcode;
    }

    @Override
    public final BoundingBox
    getCollisionBoundingBox(World world, int x, int y, int z)
    {
        // Bounds are held on this block object, not per position, so they are reset from this
        // position's metadata before the superclass reads them.
        this.onBlockRemoved((BlockAccess) world, x, y, z);
        return super.getCollisionBoundingBox(world, x, y, z);
    }

    @Override
    public final boolean
    isSolidMapColor(World world, int x, int y, int z)
    {
        // Placement is allowed when any of the four horizontal neighbours is solid; the blocks
        // above and below are not checked.
        return world.getBlockState(x - 1, y, z).isSolid() || world.getBlockState(x + 1, y, z).isSolid() || world.getBlockState(x, y, z - 1).isSolid() || world.getBlockState(x, y, z + 1).isSolid();
    }

    @Override
    public final BoundingBox
    getShape(World world, int x, int y, int z)
    {
        this.onBlockRemoved((BlockAccess) world, x, y, z);
        return super.getShape(world, x, y, z);
    }

    @Override
    public final boolean
    isOpaqueCube()
    {
        return false;
    }

    @Override
    public final void
    onBlockRemoved(BlockAccess blockAccess, int x, int y, int z)
    {
        int i = blockAccess.getBlockMetadata(x, y, z);
        this.setBoundsForMeta(i);
    }

    @Override
    public final int
    onBlockDestroyed(World world, int x, int y, int z, int side, float hit, int meta)
    {
        // Later checks override earlier ones when the clicked side matches. Example: meta 0, side
        // 4, with solid blocks at z+1 and x+1, gives 2 from the first check and then 4 from the
        // third. If no check matches, the incoming meta is returned unchanged.
        int i = meta;

        if ((meta == 0 || side == 2) && world.getBlockState(x, y, z + 1).isSolid())
        {
            i = 2;
        }

        if ((i == 0 || side == 3) && world.getBlockState(x, y, z - 1).isSolid())
        {
            i = 3;
        }

        if ((i == 0 || side == 4) && world.getBlockState(x + 1, y, z).isSolid())
        {
            i = 4;
        }

        if ((i == 0 || side == 5) && world.getBlockState(x - 1, y, z).isSolid())
        {
            i = 5;
        }

        return i;
    }

    @Override
    public final int
    getQuantityDropped(Random random)
    {
        return 1;
    }

    @Override
    public final void
    onNeighborChanged(World world, int x, int y, int z, Block neighbor)
    {
        int i = world.getBlockMetadata(x, y, z);
        // flag becomes true only when the neighbour named by the metadata is solid; metadata
        // outside 2–5 never sets it, so such a block is removed as well.
        boolean flag = false;

        if (i == 2 && world.getBlockState(x, y, z + 1).isSolid())
        {
            flag = true;
        }

        if (i == 3 && world.getBlockState(x, y, z - 1).isSolid())
        {
            flag = true;
        }

        if (i == 4 && world.getBlockState(x + 1, y, z).isSolid())
        {
            flag = true;
        }

        if (i == 5 && world.getBlockState(x - 1, y, z).isSolid())
        {
            flag = true;
        }

        if (!flag)
        {
            dropLoot(world, x, y, z, i, 0);
            world.setBlockDefault(x, y, z);
        }

        super.onNeighborChanged(world, x, y, z, neighbor);
    }

    @Override
    public final boolean
    renderAsNormalBlock()
    {
        return false;
    }
}
