/*
 * Both iterator methods throw a NullPointerException on every call, because throwing a null
 * reference does that in Java.
 */
package unnamed;

public final class EmptyIterator extends WorldDataHolder {

	private ConfigLoader2 cursor;
	private Account pointer;
	private ObjectIterator bounds;
	private ConnectionHolder buffer3;

	@Override
	public final Object next() {
		throw null;
	}

	@Override
	public final boolean hasNext() {
		throw null;
	}
}
