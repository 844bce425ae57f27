/*
 * A string tag that reads and writes its value as modified UTF-8, reports type 8, and takes part
 * in equality, hashing and copying with the other Tag2 types.
 */
package unnamed;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public final class StringTag extends Tag2
{
	private String value;

	public void read(final DataInput dataInput, final int depth, final StreamLimiter nbtSizeTracker) throws IOException {
		this.value = dataInput.readUTF();
		// Charges the size tracker 16 per character, so a 10-character string adds 160.
		nbtSizeTracker.advance(16 * this.value.length());
	}

	@Override
	public boolean equals(final Object o) {
		if (!super.equals(o)) {
			return false;
		}
		// The cast relies on super.equals having already rejected objects of other types.
		final StringTag contextObj = (StringTag)o;
		return ((this.value == null && contextObj.value == null) || (this.value != null && this.value.equals(contextObj.value)));
	}

	public StringTag() {
		this.value = StringTable2.strings[29];
	}

	@Override
	public String asString() {
		return this.value;
	}

	@Override
	public void write(final DataOutput dataOutput) throws IOException {
		dataOutput.writeUTF(this.value);
	}

	/**
	 * A null value is stored and then rejected by the exception, so a constructed tag never holds
	 * null, and hashCode can dereference the value.
	 */
	public StringTag(final String value) {
		this.value = value;
		if (value == null) {
			throw new IllegalArgumentException(StringConstants.stringTable[874]);
		}
	}

	@Override
	public int hashCode() {
		return super.hashCode() ^ this.value.hashCode();
	}

	@Override
	public Tag2 copy() {
		return new StringTag(this.value);
	}

	@Override
	public String toString() {
		// The value is wrapped in the same literal on both sides.
		return LiteralStrings.literals[537] + this.value + LiteralStrings.literals[537];
	}

	@Override
	public byte getType() {
		return 8;
	}
}
