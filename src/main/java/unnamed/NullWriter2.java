package unnamed;

import java.io.Writer;

// Every write and close fails; flush does nothing.
public final class NullWriter2 extends Writer {
	@Override
	public final void write(char[] cbuf, int off, int len) {
		// The String is thrown away, but building it still checks off and len against cbuf.
		new String(cbuf, off, len);
		throw null;
	}

	@Override
	public final void flush() {
	}

	@Override
	public final void close() {
		throw null;
	}

	@Override
	public final void write(String str) {
		throw null;
	}
}
