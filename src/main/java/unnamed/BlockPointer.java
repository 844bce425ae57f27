package unnamed;

/**
 * Points at one block of a world, as a dispenser or dropper at that position sees itself; the
 * double coordinates are the block's centre, as the dispense behaviours read them: getZ the x,
 * getX the height and getY the z.
 */
public final class BlockPointer implements Movable
{
    private final World world;
    private final int x;
    private final int y;
    private final int z;

    public BlockPointer(World world, int x, int y, int z)
    {
        this.world = world;
        this.x = x;
        this.y = y;
        this.z = z;
    }

    @Override
    public World getShape()
    {
        return this.world;
    }

    @Override
    public double getX()
    {
        return (double)this.y + 0.5D;
    }

    @Override
    public double getY()
    {
        return (double)this.z + 0.5D;
    }

    @Override
    public double getZ()
    {
        return (double)this.x + 0.5D;
    }

    @Override
    public int getColor()
    {
        return this.x;
    }

    @Override
    public int getHeight()
    {
        return this.y;
    }

    @Override
    public int getWidth()
    {
        return this.z;
    }

    /**
     * The block's metadata, which holds the way it faces.
     */
    @Override
    public int getDepth()
    {
        return this.world.getBlockMetadata(this.x, this.y, this.z);
    }

    @Override
    public BlockEntity getRenderer()
    {
        return this.world.getBlockEntity(this.x, this.y, this.z);
    }
}
