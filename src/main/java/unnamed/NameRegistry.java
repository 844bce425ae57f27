/*
 * Keeps a shared static list of menu entries that are looked up by exact name.
 */
package unnamed;

import java.util.ArrayList;

public final class NameRegistry {
   private GameProfileSerializer owner;
   public static ArrayList<MenuEntry> entries = new ArrayList<>();
   private CompressedChunk cache;

   public static MenuEntry find(String name) {
      // Scans in order; the first entry with an equal name wins, and null is returned when none
      // matches.
      for (MenuEntry entry : entries) {
         MenuEntry match;
         if ((match = entry).name.equals(name)) {
            return match;
         }
      }

      return null;
   }

   public static void updateEntry(String name, boolean value) {
      MenuEntry entry;
      // An existing entry is changed in place rather than added again, so repeated calls for one
      // name keep a single entry.
      if ((entry = find(name)) != null) {
         entry.enabled = false;
         return;
      }

      entries.add(new MenuEntry(name, false));
   }
}
