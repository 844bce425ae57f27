/*
 * Holds a block at a layer, column and row together with a timestamp and priority, for use in
 * sorted or hashed collections. Sorting goes by timestamp, then priority, then a serial number
 * taken at construction, while equality and hashing use only the position and block.
 */
package unnamed;

public final class SortedItem implements Comparable {

	public SortedItem(final int layer, final int column, final int row, final Block cell) {
		this.layer = layer;
		this.column = column;
		this.row = row;
		this.cell = cell;
	}

	@Override
	public final int hashCode() {
		// Shift binds looser than addition, so the whole sum is shifted by 8; layer 1, row 2,
		// column 3 gives (1048576 + 2048 + 3) << 8 = 268960512.
		return (layer << 10 << 10) + (row << 10) + column
			<< 8;
	}

	@Override
	public final int compareTo(final Object o) {
		final SortedItem other = (SortedItem)o;
		if (timestamp < other.timestamp)
			return -1;
		if (this.timestamp > other.timestamp)
			return 1;
		if (this.priority != other.priority)
			return this.priority - other.priority;
		if (this.serial < other.serial)
			return -1;
		if (this.serial > other.serial)
			return 1;
		return 0;
	}

	@Override
	public final boolean equals(final Object o) {
		if (!(o instanceof SortedItem))
			return false;
		final SortedItem other = (SortedItem)o;
		if (this.layer != other.layer)
			return false;
		if (this.column != other.column)
			return false;
		if (this.row != other.row)
			return false;
		// Blocks need only be equal or of the same kind, so timestamp, priority and serial play no
		// part in equality.
		if (!Block.isEqualOrSameKind(this.cell, other.cell))
			return false;
		return true;
	}

	@Override
	public final String toString() {
		return Block.getIdFromBlock(cell)
			+ ConstantKeys.stringTable[396] + layer
			+ LocalizedStrings.entries[291] + column
			+ LocalizedStrings.entries[291] + row
			+ ConstantKeys.stringTable[397] + timestamp
			+ LocalizedStrings.entries[291] + priority
			+ LocalizedStrings.entries[291] + serial;
	}

	public int layer;
	public int column;
	public int row;
	public Block cell;
	public long timestamp;
	public int priority;
	/**
	 * For ordering when priority and timestamp are equal
	 */
	private long serial = nextSerial++;
	private static long nextSerial = 0;
	
	private TextPacket2 group;

}
