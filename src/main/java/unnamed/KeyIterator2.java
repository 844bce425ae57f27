/*
 * Yields the slot indices of an open-addressing hash map, not its keys. The null key, kept in the
 * extra slot at index capacity, comes first. The table is then scanned from its top slot down to
 * 0, and after that the keys saved in overflow are yielded. remove() fills the gap left by the
 * last yielded entry by shifting later keys back, and it may be called once after each
 * nextEntry().
 */
package unnamed;

import java.util.NoSuchElementException;

public class KeyIterator2 {
   /**
    * Scan cursor that starts at capacity and is decremented before each read. Negative values -1,
    * -2, … address overflow entries 0, 1, ….
    */
   private int index;
   /**
    * -1 means there is nothing to remove, capacity marks the null key, and Integer.MIN_VALUE marks
    * a key taken from overflow.
    */
   private int lastReturned;
   private OrbEntity orbEntity;
   private int remaining;
   private ValueMap map;
   private OrdinalTable ordinals;
   private BoneSegment boneSegment;
   private ObjectArrayList overflow;
   private boolean nullKeyPending;

   private KeyIterator2(ValueMap map) {
      this.map = map;
      this.index = map.capacity;
      this.lastReturned = -1;
      // Counted down once per nextEntry, so hasNext stops after size entries whatever is left to
      // scan.
      this.remaining = map.size;
      this.nullKeyPending = map.containsNullKey;
   }

   public final int nextEntry() {
      if(!this.hasNext()) {
         throw new NoSuchElementException();
      } else {
         --this.remaining;
         if(this.nullKeyPending) {
            this.nullKeyPending = false;
            return this.lastReturned = this.map.capacity;
         } else {
            Object[] keys = this.map.keys;

            do {
               if(--this.index < 0) {
                  // Past the table start: return keys that were moved behind the iterator during removal.
                  this.lastReturned = Integer.MIN_VALUE;
                  // The key's current slot is found by linear probing from its hash slot until
                  // equals matches.
                  Object key = this.overflow.get(-this.index - 1);
                  int slot = HashUtils.spreadHash(key.hashCode()) & this.map.mask;

                  while(!key.equals(keys[slot])) {
                     slot = slot + 1 & this.map.mask;
                  }

                  return slot;
               }
            } while(keys[this.index] == null);

            return this.lastReturned = this.index;
         }
      }
   }

   public void remove() {
      if(this.lastReturned == -1) {
         throw new IllegalStateException();
      } else {
         if(this.lastReturned == this.map.capacity) {
            this.map.containsNullKey = false;
            this.map.keys[this.map.capacity] = null;
            this.map.values[this.map.capacity] = null;
         } else {
            // A negative cursor means the last key came from overflow. It is removed from the map
            // by key, and its overflow entry is nulled. The method returns before shiftKeys and
            // the size decrement.
            if(this.index < 0) {
               this.map.remove(this.overflow.set(-this.index - 1, null));
               this.lastReturned = -1;
               return;
            }

            shiftKeys(this.lastReturned);
         }

         --this.map.size;
         this.lastReturned = -1;
      }
   }

   public KeyIterator2(ValueMap map, byte unused) {
      this(map);
   }

   public boolean hasNext() {
      return this.remaining != 0;
   }

   private void shiftKeys(int pos) {
      Object[] keys = this.map.keys;

      while(true) {
         int last = pos;
         pos = pos + 1 & this.map.mask;

         Object key;
         while(true) {
            if((key = keys[pos]) == null) {
               keys[last] = null;
               this.map.values[last] = null;
               return;
            }

            int slot = HashUtils.spreadHash(key.hashCode()) & this.map.mask;
            // This moves the key only if its home slot is not cyclically inside (last, pos]. For
            // example, with mask 7, last=6 and pos=7, home 5 moves but home 7 stays. With last=7
            // and pos=0 after wrapping, home 3 moves but home 0 stays.
            if(last <= pos?last >= slot || slot > pos:last >= slot && slot > pos) {
               // A key wrapping around to before the iterator would be skipped, so remember it.
               if(pos < last) {
                  if(this.overflow == null) {
                     this.overflow = new ObjectArrayList(2);
                  }

                  this.overflow.add(keys[pos]);
               }

               keys[last] = key;
               this.map.values[last] = this.map.values[pos];
               break;
            }

            pos = pos + 1 & this.map.mask;
         }
      }
   }
}
