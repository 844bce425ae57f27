/*
 * Abstract map that builds the standard Map operations on top of size(), put() and
 * mutableEntries(), the entry set whose createIterator drives most loops. Key and value views are
 * new wrapper objects on each call, and key and value lookups go through them. The loops count
 * down from size() instead of asking hasNext, so the entry iterator must yield at least size()
 * entries. equals and hashCode follow the usual Map rules, so instances compare equal to other Map
 * implementations with the same entries.
 */
package unnamed;

import java.io.Serializable;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public abstract class Map2 extends UnsupportedMapBase implements ConfigMap, Serializable {

   private FileNameSanitizer sanitizer;
   private JsonMap jsonMap;
   private ResourceLoader4 resourceLoader;
   private ValueFormatter formatter;
   private ItemSlotArray slots;
   private CanonicalNameCallable nameCallable;
   private ValueHolder holder;
   private ErrorEntry errorEntry;
   private ReflectiveLoaderThread loaderThread;
   private static long serialVersionUID = -4940583368468432370L;

   @Override
   public boolean equals(Object other) {
      // Comparing sizes first lets one containsAll check prove equality; {a=1} against {a=1, b=2}
      // fails on size before any entry is checked.
      if(other == this) {
         return true;
      }
      if(!(other instanceof Map)) {
         return false;
      }
      Map map;
      if((map = (Map)other).size() != this.size()) {
         return false;
      }
      return this.mutableEntries().containsAll(map.entrySet());
   }

   @Override
   public Set keySet() {
      return this.keyCollection();
   }

   /**
    * A fresh KeySetView is created on every call, so containsKey and keySet cost an allocation
    * each time.
    */
   @Override
   public LinkedSet keyCollection() {
      return new KeySetView(this);
   }

   @Override
   public ElementSet valueCollection() {
      return new ValueCollection(this);
   }

   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder();
      ObjectIterator iterator = this.mutableEntries().createIterator();
      // The entry count, not hasNext, ends the loop, so an empty map yields only the opening and
      // closing strings.
      int remaining = this.size();
      boolean first = true;
      builder.append(ConstantKeys.strings[131]);

      while(remaining-- != 0) {
         if(first) {
            first = false;
         } else {
            builder.append(LocalizedStrings.strings[291]);
         }

         KeyValueEntry entry = (KeyValueEntry)iterator.next();
         // a map that contains itself is written as a placeholder instead of recursing
         if(this == entry.getKey()) {
            builder.append(CommandMessages.strings[626]);
         } else {
            builder.append(String.valueOf((Object)entry.getKey()));
         }

         builder.append(ElementStrings.strings[146]);
         if(this == entry.getValue()) {
            builder.append(CommandMessages.strings[626]);
            continue;
         }
         builder.append(String.valueOf((Object)entry.getValue()));
      }

      builder.append(AttributeStrings.strings[12]);
      return builder.toString();
   }

   @Override
   public Set entrySet() {
      return this.mutableEntries();
   }

   @Override
   public final LinkedSet entryCollection() {
      return this.mutableEntries();
   }

   @Override
   public boolean isEmpty() {
      return this.size() == 0;
   }

   @Override
   public boolean containsValue(Object value) {
      return this.valueCollection().contains(value);
   }

   @Override
   public int hashCode() {
      // Summing the entry hashes makes the result independent of iteration order; an empty map
      // hashes to 0, and int overflow simply wraps.
      int hash = 0;
      int remaining = this.size();
      ObjectIterator iterator = this.mutableEntries().createIterator();

      while(remaining-- != 0) {
         hash += ((Map.Entry)iterator.next()).hashCode();
      }

      return hash;
   }

   @Override
   public boolean containsKey(Object key) {
      return this.keyCollection().contains(key);
   }

   @Override
   public void putAll(Map map) {
      // The source's size() bounds the iterations in both branches, and each entry goes through
      // put, so subclass put rules apply to every entry.
      int remaining = map.size();
      Iterator iterator = map.entrySet().iterator();
      // Entries from a ConfigMap are read as KeyValueEntry, and those of any other Map as
      // Map.Entry.
      if(map instanceof ConfigMap) {
         while(remaining-- != 0) {
            KeyValueEntry entry = (KeyValueEntry)iterator.next();
            this.put(entry.getKey(), entry.getValue());
         }
      } else {
         while(remaining-- != 0) {
            Map.Entry entry = (Map.Entry)iterator.next();
            this.put(entry.getKey(), entry.getValue());
         }
      }
   }

   @Override
   public Collection values() {
      return this.valueCollection();
   }
}
