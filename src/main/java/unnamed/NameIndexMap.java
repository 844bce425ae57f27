package unnamed;

import com.google.common.collect.BiMap;
import com.google.common.collect.HashBiMap;

import java.util.Iterator;
import java.util.Map;

/**
 * Keeps a name map and an index table in step; register fills both.
 */
public class NameIndexMap extends ObjectRegistry3 implements IndexLookup {
   public IndexedList indexTable = new IndexedList();
   private Map inverse;
   private RegistryDelegate delegate;

   public final int indexOf(Object value) {
      return this.indexTable.indexOf(value);
   }

   public Object getByName(String name) {
      return super.read(qualify(name));
   }

   // The same lookup by name, as the item lists of the config read it.
   public final Object lookup(String name) {
      return this.getByName(name);
   }

   public final boolean containsName(String name) {
      return super.containsKey(qualify(name));
   }

   @Override
   public final Map createEntryMap() {
      return HashBiMap.create();
   }

   @Override
   public Iterator iterator() {
      return this.indexTable.iterator();
   }

   public final String nameOf(Object value) {
      return (String)this.inverse.get(value);
   }

   @Override
   public final boolean containsKey(Object key) {
      return this.containsName((String)key);
   }

   // Names without a ':' separator get a fixed prefix.
   private static String qualify(String name) {
      // 58 is the char code of ':'.
      if (name.indexOf(58) == -1) {
         name = RegistryStrings.strings[500] + name;
      }

      return name;
   }

   public void register(int index, String name, Object value) {
      IndexedList table = this.indexTable;
      table.indexMap.put(value, index);

      // Pads with nulls so set(index) is in range; gaps read back as null.
      while(table.entries.size() <= index) {
         table.entries.add((Object)null);
      }

      table.entries.set(index, value);
      this.write(qualify(name), value);
   }

   public Object getByIndex(int index) {
      return this.indexTable.get(index);
   }

   @Override
   public final Object read(Object key) {
      return this.getByName((String)key);
   }

   public NameIndexMap() {
      // Live inverse view of the BiMap from createEntryMap; the superclass must have filled entries
      // before this runs.
      this.inverse = ((BiMap)this.entries).inverse();
   }
}
