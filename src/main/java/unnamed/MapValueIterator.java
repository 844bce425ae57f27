package unnamed;

/**
 * Walks the values of a ValueMap in the order KeyIterator2 visits its slots.
 */
public final class MapValueIterator extends KeyIterator2 implements ObjectIterator {
   private ValueMap map;

   public MapValueIterator(ValueMap map) {
      super(map, (byte)0);
      this.map = map;
   }

   @Override
   public final Object next() {
      return this.map.values[this.nextEntry()];
   }
}
