/*
 * Type-zero tag that carries no payload: write and read do nothing, and copy returns a fresh empty
 * instance.
 */
package unnamed;

import java.io.DataInput;
import java.io.DataOutput;

public final class EndTag extends Tag2 {
	private CommandException buffer;
	private ServerEntryPacket entries;
	private OffsetHolder offset;
	private LengthCounter counter;
	private MessageChannel index;
	private HeaderInfo header;

	@Override
	public final String toString() {
		return LocalizedStrings.strings[586];
	}

	@Override
	public final byte getType() {
		return (byte)0;
	}

	@Override
	public final void write(DataOutput out) {
	}

	@Override
	public final void read(DataInput in, int depth, StreamLimiter sizeTracker) {
	}

	@Override
	public final Tag2 copy() {
		return new EndTag();
	}
}
