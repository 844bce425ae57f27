package unnamed;

public final class CacheEntry extends BaseEntry {
	private SlotData slots;
	private BufferData buffer;
	private HeaderData header;
	private int count;
}
