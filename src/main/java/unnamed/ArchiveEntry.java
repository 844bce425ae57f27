package unnamed;

public final class ArchiveEntry
{
    public int headerLength;
    public String entryName;
    public EntryType entryType;
    public int dataOffset;
    public int compressionMethod;
    public int entrySize;
    public long timestamp;
    public int localHeaderOffset;
    public int tags;
    private LanServer stopAll;
    private Probe probe;
    private Probe holder;
    public long size;
    
    public ArchiveEntry(final NotificationOverlay2 entry, final NotificationOverlay2 buffer, final ZoomScaler hdr, final EntryType kind, final String entryName, final long size) {
        // Creation time in epoch milliseconds.
        this.timestamp = System.currentTimeMillis();
        this.tags = 0;
        this.entryType = kind;
        this.entryName = entryName;
        this.size = size;
        // The box is 16 high for plain entries and 20 for entries with an icon.
        this.headerLength = ((kind == EntryType.PLAIN) ? 16 : 20);
        // It slides up from just below the screen to its place above the bottom edge: for example,
        // a screen 100 high with a 20 high box gives a target of 66 and a start of 120.
        this.localHeaderOffset = hdr.height - 14 - this.headerLength;
        this.dataOffset = hdr.height + this.headerLength;
    }
}
