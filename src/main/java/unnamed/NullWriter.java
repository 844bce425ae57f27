/*
 * Writer that discards all output; close and flush do nothing, so it stays usable after close.
 */
package unnamed;

import java.io.Writer;

public final class NullWriter extends Writer {
	
	public final void close() {}

	public final void flush() {}

	public final void write(char[] chars, int offset, int length) {}

}
