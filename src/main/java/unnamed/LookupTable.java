/*
 * Maps names to expressions for lookup. The constructor first fills the map with every LookupKind
 * and LookupTag value and one numeric entry per biome, then adds the caller's entries through
 * register. A caller entry whose name is already taken is skipped with a warning instead of
 * replacing a builtin.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class LookupTable implements NameLookup {
   private ParseException2 resolver;
   private Map<String, Expression> entries;
   private TimerSettings fallback;
   private SwampHut hut;

   private void registerBuiltins() {
      LookupKind[] kinds = LookupKind.values();

      for(int i = 0; i < kinds.length; ++i) {
         LookupKind kind = kinds[i];
         // Put directly rather than through register, so a later kind or tag with the same key
         // silently overwrites this one.
         this.entries.put(kind.key, kind);
      }

      LookupTag[] tags = LookupTag.values();

      for(int i = 0; i < tags.length; ++i) {
         LookupTag tag = tags[i];
         this.entries.put(tag.label, tag);
      }

      // each biome is registered under a prefixed, upper-case name with spaces turned into underscores
      Biome[] biomes = Biome.getBiomes();

      for(int i = 0; i < biomes.length; ++i) {
         Biome biome;
         if((biome = biomes[i]) != null) {
            String displayName = biome.name.trim();
            String key = StringTable3.strings[190] + displayName.toUpperCase().replace(' ', '_');
            // The biome id becomes the entry's numeric value; for example, id 3 yields a
            // FloatValue of 3.
            int value = biome.id;
            this.register(key, new FloatValue(value));
         }
      }
   }

   @Override
   public final Expression lookup(String name) {
      // Gives null for any name never registered.
      return this.entries.get(name);
   }

   private boolean register(String name, Expression expression) {
      if(this.entries.containsKey(name)) {
         ShaderLogger.warn(CommonStrings.stringTable[15] + name);
         return false;
      } else {
         this.entries.put(name, expression);
         return true;
      }
   }

   public LookupTable(Map<String, Expression> extraEntries) {
      // The map must exist before registerBuiltins writes to it.
      this.entries = new HashMap<>();
      this.registerBuiltins();

      Set<String> keys = extraEntries.keySet();

      for(String key : keys) {
         this.register(key, extraEntries.get(key));
      }

   }
}
