/*
 * Holds one DataValue field; both constructors leave it null.
 */
package unnamed;

public final class DataHolder {
	private DataValue data;
	private static long serialId = -7046029254386353129L;

	public DataHolder() {
	}

	public DataHolder(byte b) {
		this();
	}
}
