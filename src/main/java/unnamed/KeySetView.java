/*
 * Presents the keys of a backing Map2 as a live set, so size, clear and membership go straight to
 * the map, and iteration uses a KeyIterator over this view.
 */
package unnamed;

public final class KeySetView extends AbstractSet2 {
   public Map2 map;

   @Override
   public final int size() {
      return this.map.size();
   }

   @Override
   public final void clear() {
      this.map.clear();
   }

   @Override
   public final ObjectIterator entryIterator() {
      return new KeyIterator(this);
   }

   @Override
   public final boolean contains(Object key) {
      return this.map.containsKey(key);
   }

   public KeySetView(Map2 map) {
      this.map = map;
   }
}
