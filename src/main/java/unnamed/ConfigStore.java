/*
 * Keeps named settings in a sorted map of ValueParser3 entries that the constructor seeds with
 * defaults. Boolean lookups read an entry's booleanValue and give false for unknown keys. setValue
 * changes an existing entry's value or adds a new entry. The NbtCompound overload applies every
 * key of a tag this way. snapshot writes each entry's raw string into a new tag, so its result can
 * be passed back through setValue or putAll.
 */
package unnamed;

import java.util.Set;
import java.util.TreeMap;

public final class ConfigStore {
   private LookupTables lookupTables;
   private ChunkRegion region;
   private DateCalendar calendar;
   private IdValuePair pair;
   private FloatKeyHeap heap;
   /**
    * Keys are setting names and values are ValueParser3 entries; being a TreeMap, iteration and
    * keys() follow sorted key order.
    */
   public TreeMap entries = new TreeMap();

   public final String[] keys() {
      // The zero-length array only sets the element type; toArray allocates one of the right size.
      return (String[])((String[])this.entries.keySet().toArray(new String[0]));
   }

   public final boolean getBoolean(String key) {
      ValueParser3 value;
      // A missing key reads as false rather than failing, so callers need not check hasKey first.
      if ((value = (ValueParser3)this.entries.get(key)) != null) {
         return value.booleanValue;
      }
	  return false;
   }

   /** Whether the rule is on, as getBoolean tells. */
   public final boolean hasRule(String key) {
      return this.getBoolean(key);
   }

   public final boolean isEnabled(String key) {
      return this.getBoolean(key);
   }

   /**
    * An existing entry is reparsed in place, so the same ValueParser3 object is kept; an unknown
    * key gets a fresh entry instead of being ignored.
    */
   public final void setValue(String key, String value) {
      ValueParser3 entry;
      if ((entry = (ValueParser3)this.entries.get(key)) != null) {
         entry.setValue(value);
      } else {
         this.putDefault(key, value);
      }
   }

   public final NbtCompound snapshot() {
      NbtCompound tag = new NbtCompound();

      for(String key : (Set<String>)this.entries.keySet()) {
         ValueParser3 value = (ValueParser3)this.entries.get(key);
         // Stores the raw strings, so setValue(NbtCompound) can restore them.
         tag.setString(key, value.rawValue);
      }

      return tag;
   }

   /**
    * Each default goes through putDefault, so a later duplicate key would replace the earlier
    * entry.
    */
   public ConfigStore() {
      this.putDefault(ConstantStringTable.stringTable[357], StringTable2.strings[130]);
      this.putDefault(ApiStrings.strings[454], StringTable2.strings[130]);
      this.putDefault(Literals.values[219], StringTable2.strings[131]);
      this.putDefault(LocalizedStrings.strings[338], StringTable2.strings[130]);
      this.putDefault(Literals.values[141], StringTable2.strings[130]);
      this.putDefault(StringTable.strings[265], StringTable2.strings[130]);
      this.putDefault(StringTable.strings[266], StringTable2.strings[130]);
      this.putDefault(Literals.values[217], StringTable2.strings[130]);
      this.putDefault(ConstantStrings.values[56], StringTable2.strings[130]);
   }

   public final void setValue(NbtCompound tag) {
      Set<String> keys = tag.keySet();

      // Keys in the tag that the store lacks are added as new entries, not skipped.
      for(String key : keys) {
         this.setValue(key, tag.getString(key));
      }
   }

   /** setValue(tag), under the name the world info loads its rules by. */
   public final void putAll(NbtCompound tag) {
      this.setValue(tag);
   }

   public final boolean hasKey(String key) {
      return this.entries.containsKey(key);
   }

   private void putDefault(String key, String value) {
      // TreeMap.put overwrites any entry already stored under the key.
      this.entries.put(key, new ValueParser3(value));
   }
}
