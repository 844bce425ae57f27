package unnamed;

/**
 * A live view of the map's keys. Clearing it empties the backing map.
 */
public final class KeySetView extends AbstractSet2 {
   public AbstractEntryMap map;

   @Override
   public final int size() {
      return this.map.size();
   }

   @Override
   public final void clear() {
      this.map.clear();
   }

   @Override
   public final ObjectIterator iterator() {
      return new KeyIterator(this);
   }

   @Override
   public final boolean contains(Object key) {
      return this.map.containsKey(key);
   }

   public KeySetView(AbstractEntryMap map) {
      this.map = map;
   }
}
