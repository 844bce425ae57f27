package unnamed;

/**
 * Records a block position and the time its update falls due.
 */
public final class ScheduledTick
{
    public int posY;
    public int posZ;
    public long scheduledTime;
    public int posX;
    private RendererImpl renderer;
    private MethodLookup methodLookup;

    public ScheduledTick(int x, int y, int z, long scheduled)
    {
        this.posX = x;
        this.posY = y;
        this.posZ = z;
        this.scheduledTime = scheduled;
    }
}
