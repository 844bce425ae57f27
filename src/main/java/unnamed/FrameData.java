/*
 * Holds per-frame state as public fields. The constructor sets only the frame index and count, so
 * the arrays, lists, flag and timestamp stay at Java defaults.
 */
package unnamed;

public final class FrameData
{
    public byte[] payload;
    public NibbleArray origin;
    public boolean complete;
    public int count;
    private TitleMenuOption cursor;
    public long timestamp;
    private AnimatedLegModel owner;
    public int width;
    public NibbleArray left;
    public NibbleArray right;
    public byte[] buffer;
    public NbtList prev;
    public NbtList next;
    private MipmapTexture tail;
    public NbtList extra;

    public FrameData(int frameIndex, int frameCount)
    {
        width = frameIndex;
        count = frameCount;
    }
}
