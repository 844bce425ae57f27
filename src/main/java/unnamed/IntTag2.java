/*
 * Holds a single int as a tag with type id 3. It is written to and read from the stream as four
 * bytes, and read() charges 32 to the size limiter before reading them. The numeric accessors
 * widen or narrow that one value, and copy, equals and hashCode all depend on it.
 */
package unnamed;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public final class IntTag2 extends Tag {
	
	private int value;

	public IntTag2() {
	}

	public IntTag2(int i) {
		value = i;
	}

	@Override
	public final void write(DataOutput dataoutput) throws IOException {
		dataoutput.writeInt(value);
	}

	@Override
	public final void read(DataInput datainput, int i, StreamLimiter nbtsizetracker) throws IOException {
		nbtsizetracker.advance(32L);
		value = datainput.readInt();
	}

	@Override
	public final byte getType() {
		return 3;
	}

	@Override
	public final String toString() {
		return StringTable2.strings[29] + value;
	}

	@Override
	public final Tag2 copy() {
		return new IntTag2(value);
	}

	@Override
	public final boolean equals(Object obj) {
		// The values are compared only after super.equals has accepted obj.
		if (super.equals(obj)) {
			IntTag2 intnbt = (IntTag2) obj;
			return value == intnbt.value;
		} else {
			return false;
		}
	}

	@Override
	public final int hashCode() {
		// The hash mixes the parent's hash with the value by XOR.
		return super.hashCode() ^ value;
	}

	@Override
	public final long readLong() {
		return value;
	}

	@Override
	public final int readInt() {
		return value;
	}

	@Override
	public final short readShort() {
		// The cast keeps only the low 16 bits. For example, 70000 becomes 4464.
		return (short) value;
	}

	@Override
	public final byte readByte() {
		// The cast keeps only the low 8 bits. For example, 300 becomes 44.
		return (byte) value;
	}

	@Override
	public final double readDouble() {
		return value;
	}

	@Override
	public final float readFloat() {
		// Ints above 2^24 can lose precision as a float. For example, 16777217 becomes 16777216.
		return value;
	}

}
