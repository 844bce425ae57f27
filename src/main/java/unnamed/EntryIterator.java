/*
 * Iterates a ValueMap, wrapping each position from nextEntry in an ArrayMapEntry; the last one
 * returned is kept for remove.
 */
package unnamed;

public final class EntryIterator extends KeyIterator2 implements ObjectIterator {
   private ArrayMapEntry current;
   private ValueMap owner;

   private EntryIterator( ValueMap map ) {
      super( map, (byte)0 );
      this.owner = map;
   }

   public EntryIterator( ValueMap map, byte ignored ) {
      this( map );
   }

   @Override
   public final Object next() {
      return this.current = new ArrayMapEntry( this.owner, this.nextEntry() );
   }

   @Override
   public final void remove() {
      super.remove();
      // Then flags the removed entry with index -1.
      this.current.index = -1;
   }
}
