package unnamed;

public final class UnsupportedWriter extends DelegatingWriter {
	/**
	 * Callers get no output; no call returns normally.
	 */
	public final void write(final String s) {
		// always ends in a NullPointerException
		new StringBuffer().append(LiteralStrings.literals[868]);
		throw null;
	}
}
