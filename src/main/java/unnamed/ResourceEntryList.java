/*
 * Holds two lists of named entries and offers removal by name and selection of those whose name
 * matches the running client's configured uuid.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class ResourceEntryList {
   private SessionRegistry registry;
   private ValueRange range;
   public List<ResourceEntry> entries = new ArrayList<>();
   private TickCounter movingTick;
   private EntryFilter predicate;
   private CommandHandler command;
   private FlagValue flag;
   public List<ResourceEntry> extraEntries = new ArrayList<>();
   private EntryDecorator decorator;

   /**
    * Removes every entry whose name equals the argument from both lists; a null argument matches
    * nothing.
    */
   public final void removeEntries(String name) {
      this.entries.removeIf(entry -> entry.name.equals(name));
      this.extraEntries.removeIf(entry -> entry.name.equals(name));
   }

   public ResourceEntryList() {
      Launcher launcher = Launcher.getInstance();
      SessionRegistry sessionRegistry = launcher.registry;
   }

   /**
    * Both sides get the same substring replacement before comparison, so names that differ only in
    * that substring still match. Extra entries come first in the result, and an entry held in both
    * lists appears twice.
    */
   public final List<ResourceEntry> collectEntries() {
      ArrayList result = new ArrayList();

      for (ResourceEntry entry : this.extraEntries) {
         if (entry.name
            .replace(StringTable2.strings[584], StringTable2.strings[29])
            .equals(
               GameClient.getInstance().gameConfig.uuid.replace(StringTable2.strings[584], StringTable2.strings[29])
            )) {
            result.add(entry);
         }
      }

      for (ResourceEntry entry : this.entries) {
         if (entry.name
            .replace(StringTable2.strings[584], StringTable2.strings[29])
            .equals(
               GameClient.getInstance().gameConfig.uuid.replace(StringTable2.strings[584], StringTable2.strings[29])
            )) {
            result.add(entry);
         }
      }

      return result;
   }
}
