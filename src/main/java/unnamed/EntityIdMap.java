/*
 * Stores Object values under int keys in a chained hash table whose bucket array length is a power
 * of two, and also records each key passed to put in a HashSet. Every lookup, insert and removal
 * runs the key through hash, masks the result with the table length minus one to pick a bucket,
 * then walks that bucket's chain comparing keys. New entries are pushed onto the head of their
 * chain. Once the entry count reaches a threshold, the table doubles and each chain is relinked.
 */
package unnamed;

import java.util.HashSet;
import java.util.Set;

public final class EntityIdMap
{
   private IdMapHolder holder;
   private IdMapLink link;
   /**
    * Modification counter. It is raised when a new key is inserted, when a remove finds its key,
    * and on each clear. Replacing the value of an existing key leaves it unchanged.
    */
   private transient volatile int entityRenderMap;
   /**
    * Number of entries in the table. addEntry raises it, removeEntry lowers it and clear resets it
    * to zero.
    */
   private transient int FONT_HEIGHT;
   private Set keySet;
   /**
    * Bucket array. Its length starts at 16 and only doubles, so it stays a power of two and
    * masking with length - 1 always yields a valid index.
    */
   private transient HashEntry[] DataStore = new HashEntry[16];
   /**
    * Resize threshold, kept at 0.75 of the capacity: 12 for 16 buckets.
    */
   private int ResourceStreamProvider = 12;
   private float scaleFactor;
   private IdMapRegistry registry;

   public EntityIdMap()
   {
      this.keySet = new HashSet();
   }

   public final boolean containsKey(int iter)
   {
      return this.getEntry(iter) != null;
   }

   public final void put(int key, Object value)
   {
      this.keySet.add(key);

      int hash = hash(key);
      // With 16 buckets the mask is 15. For example, key 5 hashes to 5 (every shifted term is 0),
      // so it lands in bucket 5.
      int index = hash & this.DataStore.length - 1;
      
      HashEntry iter = this.DataStore[index];
      for (; iter != null; iter = iter.HYPHEN)
      {
         // For an existing key the value is overwritten in place, with no change to the count and
         // no resize.
         if (iter.COMMA == key)
         {
            iter.COLON = value;
            return;
         }
      }
      entityRenderMap++;
      addEntry(hash, key, value, index);
   }

   private HashEntry getEntry(int iter)
   {
      int hash = hash(iter);
      HashEntry result = DataStore[(hash & DataStore.length - 1)];
      
      for (; result != null; result = result.HYPHEN)
      {
         if (result.COMMA == iter)
         {
            return result;
         }
      }
      return null;
   }

   // Mixes the higher bits of the key into the lower bits used for the bucket index
   public static int hash(int h)
   {
      h ^= h >>> 12 ^ h >>> 20;
      return h ^ h >>> 7 ^ h >>> 4;
   }

   public final Object get(int key)
   {
      int hash = hash(key);
      HashEntry iter = DataStore[hash & this.DataStore.length - 1];
      for (; iter != null; iter = iter.HYPHEN)
      {
         if (iter.COMMA == key)
         {
            return iter.COLON;
         }
      }
      return null;
   }

   public final Object remove(int key)
   {
      this.keySet.remove(key);
      
      HashEntry entry = this.removeEntry(key);
      if (entry == null) {
         return null;
      }
      return entry.COLON;
   }

   public final void clear()
   {
      this.entityRenderMap += 1;
      HashEntry[] tab = this.DataStore;

      for (int i = 0; i < tab.length; i++) {
         tab[i] = null;
      }
      
      this.FONT_HEIGHT = 0;
   }

   private void resize(int newCapacity)
   {
      HashEntry[] oldTable = this.DataStore;
      
      int oldCapacity = oldTable.length;
      // At 2^30 buckets the table stops growing. The threshold is raised to Integer.MAX_VALUE so
      // addEntry never calls resize again.
      if (oldCapacity == 1073741824)
      {
         this.ResourceStreamProvider = Integer.MAX_VALUE;
         return;
      }
      
      HashEntry[] newTable = new HashEntry[newCapacity];
      
      HashEntry[] oldTable2 = this.DataStore;
      int newCapacity2 = newTable.length;
      
      for (int i = 0; i < oldTable2.length; i++)
      {
         HashEntry iter = oldTable2[i];

         if (iter != null)
         {
            oldTable2[i] = null;
            
            HashEntry next;
            do
            {
               next = iter.HYPHEN;
               // Each entry is placed by its FONT_HEIGHT bits under the new mask and pushed onto
               // the head of its new chain, so entries from one old chain come out in reverse
               // order.
               int index = iter.FONT_HEIGHT & newCapacity2 - 1;
               iter.HYPHEN = newTable[index];
               newTable[index] = iter;
               iter = next;
            } while (next != null);
         }
      }
      
      this.DataStore = newTable;
      
      this.ResourceStreamProvider = ((int)(newCapacity * 0.75F));
   }

   private void addEntry(int hash, int key, Object value, int index)
   {
      this.DataStore[index] = new HashEntry(hash, key, value, this.DataStore[index]);
      // The post-increment compares the count from before the new entry. With threshold 12, the
      // 13th entry (count 12) triggers a resize to 32 buckets, which sets the threshold to 24.
      if (this.FONT_HEIGHT++ >= this.ResourceStreamProvider) {
         this.resize(2 * this.DataStore.length);
      }
   }

   private HashEntry removeEntry(int key)
   {
      int hash = hash(key);
      int index = hash & this.DataStore.length - 1;
      HashEntry entry = this.DataStore[index];
      
      HashEntry prev = entry;
      HashEntry next;
      // entry trails one node behind prev. The two stay equal only while the match is at the head
      // of the bucket, which decides whether the head or a link is rewritten.
      for (;;)
      {
         if (prev == null) {
            // When the key is absent this returns null and leaves both counters untouched.
            return prev;
         }
         next = prev.HYPHEN;
         if (prev.COMMA == key) {
            break;
         }
         entry = prev;
         
         prev = next;
      }
      this.entityRenderMap += 1;
      this.FONT_HEIGHT -= 1;
      if (entry == prev) {
         this.DataStore[index] = next;
      } else {
         entry.HYPHEN = next;
      }
      return prev;
   }
}
