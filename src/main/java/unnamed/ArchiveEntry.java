package unnamed;

public final class ArchiveEntry
{
    public int headerLength;
    public String entryName;
    private EntryType entryType;
    private EntityRecord2 dataOffset;
    private CompressionSwitchMap compressionMethod;
    public int entrySize;
    public long timestamp;
    public int localHeaderOffset;
    public int tags;
    public ItemSubject entryKind;
    private LanServer stopAll;
    private Probe probe;
    private Probe holder;
    public long size;
    
    public ArchiveEntry(final Probe entry, final Probe buffer, final ConverterFactory hdr, final ItemSubject kind, final String entryName, final long size) {
        // Creation time in epoch milliseconds.
        this.timestamp = System.currentTimeMillis();
        this.tags = 0;
        this.entryKind = kind;
        this.entryName = entryName;
        this.size = size;
        // The header is 16 bytes for ANY entries and 20 bytes otherwise.
        this.headerLength = ((kind == ItemSubject.ANY) ? 16 : 20);
        // For example, an offset of 100 with a 20-byte header gives 66 here and an entrySize of
        // 120.
        this.localHeaderOffset = hdr.localHeaderOffset - 14 - this.headerLength;
        this.entrySize = hdr.localHeaderOffset + this.headerLength;
    }
}
