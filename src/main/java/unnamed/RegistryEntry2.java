/*
 * Each constructed entry adds itself to a static list, a static id map and a static key set, so
 * lookups by id reach every entry created so far. Pending uses are counted per entry: `addUse`
 * increments by id, `tryConsumeUse` decrements while the count is above zero, and `resetUses`
 * zeroes every count and disables every entry. `setNumericId` changes only the field, so
 * `rebuildIdMap` has to run afterwards for id lookups to use the new value; `originalId` keeps the
 * constructor value.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class RegistryEntry2 implements Comparable {
   public boolean hidden;
   public String key;
   public boolean enabled;
   private static List allEntries = new ArrayList<>();
   public String name;
   private CameraController controller;
   private FontRendererBase fontRenderer;
   private static Set allKeys;
   private int pendingUses;
   public int id;
   private ItemSlotWidget itemSlot;
   private static EntityIdMap idMap = new EntityIdMap();
   public int originalId;
   private TextLabel label;

   static {
      allKeys = new HashSet<>();
   }

    public static void rebuildIdMap() {
      // Clearing first drops the old ids, so entries whose id changed through `setNumericId` are
      // found only under their new id.
      idMap.clear();

      for (RegistryEntry2 entry : (List<RegistryEntry2>) allEntries) {
         idMap.put(entry.id, entry);
      }
   }

    public RegistryEntry2(String name, int id, String key) {
      this.name = name;
      this.id = id;
      this.originalId = id;
      this.key = key;
      allEntries.add(this);
      idMap.put(id, this);
      allKeys.add(key);
   }

    public static void setEnabledById(int id, boolean enabled) {
      RegistryEntry2 entry;
      // Id 0 is ignored here, as in `addUse`, and an unknown id does nothing.
      if (id != 0 && (entry = (RegistryEntry2)idMap.get(id)) != null) {
         entry.enabled = enabled;
      }
   }

    public final boolean tryConsumeUse() {
      // The count never goes below zero: with none pending it returns false and changes nothing.
      if (this.pendingUses == 0) {
         return false;
      } else {
         --this.pendingUses;
         return true;
      }
   }

    public static Set getKeys() {
      return allKeys;
   }

    public final void setNumericId(int newId) {
      GameOptions context;
      // the locked entry only accepts the reserved ids -100 and -99
      if ((context = GameClient.getInstance().settings) == null || this != context.lockedEntry || newId == -100 || newId == -99) {
         this.id = newId;
      }
   }

    public static void addUse(int id) {
      RegistryEntry2 entry;
      if (id != 0 && (entry = (RegistryEntry2)idMap.get(id)) != null) {
         entry.pendingUses++;
      }
   }

    public RegistryEntry2(String name, int id, String key, boolean hidden) {
      this.enabled = false;
      this.name = name;
      this.id = id;
      this.originalId = id;
      this.key = key;
      this.hidden = hidden;
      allEntries.add(this);
      idMap.put(id, this);
      allKeys.add(key);
   }

    public static void resetUses() {
      for (RegistryEntry2 entry : (List<RegistryEntry2>) allEntries) {
         entry.pendingUses = 0;
         entry.enabled = false;
      }
   }

   @Override
   public int compareTo(Object other) {
      RegistryEntry2 otherEntry = (RegistryEntry2)other;
      RegistryEntry2 self = this;
      int result;
      // Translated keys decide the order first; only when they are equal do the translated names
      // decide it.
      if ((result = UpdateInfo.translate(this.key).compareTo(UpdateInfo.translate(otherEntry.key))) == 0) {
         result = UpdateInfo.translate(self.name).compareTo(UpdateInfo.translate(otherEntry.name));
      }

      return result;
   }
}
