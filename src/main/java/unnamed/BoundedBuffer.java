/*
 * Hands out consecutive offsets from one block of CHUNK_SIZE units whose base comes from
 * BufferUtil.genList; allocate advances position, hasRoom caps it at limit, and reset rewinds to
 * the base so the block is reused.
 */
package unnamed;

public final class BoundedBuffer {

    public BoundedBuffer()
    {
        position = -1;
        limit = -1;
        mark = BufferUtil.genList(CHUNK_SIZE);
        position = mark;
        limit = mark + CHUNK_SIZE;
    }

    public final void reset()
    {
        position = mark;
    }

    public final boolean hasRoom(int size)
    {
        // A request may fill exactly to limit: at position
        // mark, size 16384 succeeds.
        if(position + size <= limit)
        {
            return true;
        } else
        {
            return false;
        }
    }

    public final int allocate(int size)
    {
        if(!hasRoom(size))
        {
            // A refused request returns -1 and leaves position unchanged, so a smaller request can
            // still succeed.
            return -1;
        }
        int startPosition = position;
        position += size;
        return startPosition;
    }

    private Bootstrap2 buffer;
    public int mark = -1;
    private int limit;
    private int position;
    private ComparatorBlockEntity chunk;
    private static int CHUNK_SIZE = 16384;
}
