/*
 * Holds a start position, a count and a ratio. split builds a new range whose start is moved by
 * the given amount, whose count is one higher and whose ratio is the new start over the new count.
 */
package unnamed;

public class SplitRange {

	public SplitRange(long startAddress, int indexAtLevel,
			double compressionRatio) {
		start = startAddress;
		count = indexAtLevel;
		ratio = compressionRatio;
	}

	/**
	 * The fourth argument is ignored.
	 */
	public SplitRange(long startAddress, int indexAtLevel,
			double compressionRatio, Object unused) {
		this(startAddress, indexAtLevel, compressionRatio);
	}

	private VertexSortComparator comparator;
	private BoundsSource tag;
	private double ratio;
	public int count;

	public String toString() {
		return ConstantStringTable.stringTable[887] + start
				+ ConstantStringTable.stringTable[888] + count
				+ ConstantStringTable.stringTable[889] + ratio + '}';
	}

	public long start;
	private ConnectionHolder3 bounds;
	private CounterState cache;
	private FlyingController mode;
	private FileStreamTransport extra;

	public final SplitRange split(long eventID) {
		// The division is done on long values before being widened to double, so the fraction is
		// dropped. Start 10, eventID 5 and count 1 give 15 / 2 = 7.0.
		return new SplitRange(eventID + start, count + 1,
				(eventID + start) / (count + 1));
	}
}
