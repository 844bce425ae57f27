/*
 * An entry for a block tick at a position, ordered by due time, then priority, then creation
 * order, and compared for equality by position and block kind alone. Only the block constructor
 * draws a fresh tickEntryID from the static counter; the time constructor leaves the ID at 0 and
 * block null.
 */
package unnamed;

public final class ScheduledTick implements Comparable
{
    public int posY;
    public int posZ;
    public long scheduledTime;
    public int posX;
    public Block block;
    public int priority;
    private long tickEntryID;
    private static long nextTickEntryID;
    private WebBlock renderer;
    private MethodLookup methodLookup;

    public ScheduledTick(int x, int y, int z, long scheduled)
    {
        this.posX = x;
        this.posY = y;
        this.posZ = z;
        this.scheduledTime = scheduled;
    }

    public ScheduledTick(int x, int y, int z, Block block)
    {
        this.tickEntryID = nextTickEntryID++;
        this.posX = x;
        this.posY = y;
        this.posZ = z;
        this.block = block;
    }

    /**
     * Two entries are equal for the same position and the same kind of block, whatever their
     * times.
     */
    @Override
    public boolean equals(Object other)
    {
        if (!(other instanceof ScheduledTick))
        {
            return false;
        }
        else
        {
            ScheduledTick tick = (ScheduledTick)other;
            return this.posX == tick.posX && this.posY == tick.posY && this.posZ == tick.posZ && Block.isEqualOrSameKind(this.block, tick.block);
        }
    }

    @Override
    public int hashCode()
    {
        // Example: x=1, z=2, y=3 gives (1048576+2048+3)*256 = 268960512; int arithmetic wraps for
        // large coordinates, but equal positions still hash alike, which equals relies on.
        return (this.posX * 1024 * 1024 + this.posZ * 1024 + this.posY) * 256;
    }

    public ScheduledTick setScheduledTime(long time)
    {
        this.scheduledTime = time;
        return this;
    }

    public void setPriority(int priority)
    {
        this.priority = priority;
    }

    /** Earlier times first, then lower priorities, then the order they were made in. */
    @Override
    public int compareTo(Object other)
    {
        ScheduledTick tick = (ScheduledTick)other;
        // The priority difference decides ties on time, e.g. priority 1 against 3 gives -2, so the
        // lower priority sorts first.
        return this.scheduledTime < tick.scheduledTime ? -1 : (this.scheduledTime > tick.scheduledTime ? 1 : (this.priority != tick.priority ? this.priority - tick.priority : (this.tickEntryID < tick.tickEntryID ? -1 : (this.tickEntryID > tick.tickEntryID ? 1 : 0))));
    }
}
