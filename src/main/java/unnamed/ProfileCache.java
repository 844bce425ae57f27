/*
 * Stores GameProfile entries in a JSON file, keyed by the string form of each profile's UUID. Each
 * JSON object is wrapped as a GameProfileSerializer2.
 */
package unnamed;

import com.google.gson.JsonObject;
import com.mojang.authlib.GameProfile;

import java.io.File;
import java.util.Iterator;

public final class ProfileCache extends JsonFileStore {
   private FoodStats profiles;

   @Override
   public final String keyOf(Object profile) {
      return ((GameProfile)profile).getId().toString();
   }

   @Override
   public final ConfigEntry2 createEntry(JsonObject json) {
      return new GameProfileSerializer2(json);
   }

   public ProfileCache(File file) {
      super(file);
   }

   @Override
   public final String[] keys() {
      // keys returns profile names, not the UUID keys, in the order the map yields its values.
      // Every stored value must be a GameProfileSerializer2, or the cast fails.
      String[] names = new String[this.entries.size()];
      int index = 0;
      Iterator iterator = this.entries.values().iterator();

      while (iterator.hasNext()) {
         GameProfileSerializer2 entry;
         names[index++] = ((GameProfile)(entry = (GameProfileSerializer2)iterator.next()).value).getName();
      }

      return names;
   }
}
