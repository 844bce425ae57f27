/*
 * Holds bit and byte offsets alongside a stream and a Writer.
 */
package unnamed;

import java.io.Writer;

public final class WriterState
{
	private int bitOffset;
	private int byteOffset;
	private FlintAndSteelItem stream;
	private Writer output;
}
