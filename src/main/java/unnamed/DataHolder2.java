/*
 * Holds one NumberSource field, which the constructor leaves null.
 */
package unnamed;

public final class DataHolder2 {
	private NumberSource data;

	public DataHolder2() {
	}
}
