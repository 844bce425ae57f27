/*
 * A BlockPos built from x, y and z that also carries a public duration set at construction.
 */
package unnamed;

public final class TimedSpan extends BlockPos
{
    public long duration;
    private SpanA sourceA;
    private SpanC sourceC;
    private SlotContentsHolder sourceB;
    private SpanHandle handle;
    private Renderer sourceD;
    
    public TimedSpan(final SpanC sourceC, final int x, final int y, final int z, final long duration) {
        super(x, y, z);
        this.duration = duration;
    }
}
