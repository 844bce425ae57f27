/*
 * A list iterator in which each navigation and index method ends in throw null, so any call raises
 * a NullPointerException instead of returning an element or a position.
 */
package unnamed;

public final class EmptyListIterator2 extends BaseListIterator {
	private WidgetContainer list;
	private SignUpdatePacket cursor;
	private BiomeLayer2 entry;
	private AbstractNamedEntry namedEntry;
	private ListCursor pending;
	private BaseFactory state;
	
	@Override
	public final Object next() {
		throw null;
	}
	
	@Override
	public final boolean hasPrevious() {
		throw null;
	}
	
	@Override
	public final int nextIndex() {
		throw null;
	}
	
	@Override
	public final Object previous() {
		throw null;
	}
	
	@Override
	public final int previousIndex() {
		throw null;
	}
	
	@Override
	public final boolean hasNext() {
		throw null;
	}
}
