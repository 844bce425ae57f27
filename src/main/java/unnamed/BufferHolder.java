/*
 * Keeps a byte buffer with its length and width, next to several related object references.
 */
package unnamed;

public final class BufferHolder {

    private OptionKeyMap source;
    public int length;
    private BufferOwner owner;
    private MetaHolder meta;
    public byte[] data;
    public int width;
    private ExtraData extra;
    private SlotButton cursor;

}
