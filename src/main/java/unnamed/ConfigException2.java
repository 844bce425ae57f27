/*
 * Checked exception carrying a message and optionally the underlying cause.
 */
package unnamed;

public final class ConfigException2 extends Exception {

	public ConfigException2(final String s) {
		super(s);
	}

	public ConfigException2(final String s, final Throwable t) {
		super(s, t);
	}
}
