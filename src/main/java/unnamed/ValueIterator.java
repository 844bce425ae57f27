/*
 * Iterates the values of the source collection's map. It walks the iterator from mutableEntries
 * and returns each entry's value.
 */
package unnamed;

public final class ValueIterator extends AbstractCursorIterator {
  private ValueCollection source;
  private ObjectIterator entries;
  private TextureLoader2 owner;
  private StatusPacketHandler iterator;

  public ValueIterator(ValueCollection source) {
    this.source = source;
    this.entries = (this.source.map).mutableEntries().createIterator();
  }

  @Override
  public final Object next() {
    // Casts each entry to KeyValueEntry. hasNext and next follow the entry iterator one-to-one.
    return ((KeyValueEntry) this.entries.next()).getValue();
  }

  @Override
  public final boolean hasNext() {
    return this.entries.hasNext();
  }

}
