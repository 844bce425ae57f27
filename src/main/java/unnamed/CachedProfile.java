/*
 * Keeps a GameProfile as an ExpiringNotice entry that round-trips through JSON. The JsonObject
 * constructor rebuilds the profile from an id key and a name key. readJson writes those keys back,
 * then lets the superclass add its own fields.
 */
package unnamed;

import com.google.gson.JsonObject;
import com.mojang.authlib.GameProfile;

import java.util.Date;
import java.util.UUID;

public final class CachedProfile extends ExpiringNotice {

   /**
    * Returns null unless both keys are present and the id string parses as a UUID; a parse failure
    * is swallowed rather than thrown.
    */
   private static GameProfile parseProfile(JsonObject json) {
      if (json.has(ConstantStrings.strings[307]) && json.has(StringTable2.entries[389])) {
         String uuidString = json.get(ConstantStrings.strings[307]).getAsString();

         UUID uuid;
         try {
            uuid = UUID.fromString(uuidString);
         } catch (Throwable e) {
            return null;
         }

         return new GameProfile(uuid, json.get(StringTable2.entries[389]).getAsString());
      } else {
         return null;
      }
   }

   public CachedProfile(JsonObject json) {
      super(parseProfile(json), json);
   }

   public CachedProfile(GameProfile profile, Date created, String source, Date expires, String reason) {
      super(profile, created, source, expires, reason);
   }

   @Override
   public final void readJson(JsonObject json) {
      // Writes nothing, not even the superclass fields, when no profile is held; a null id is
      // written as a fixed table string instead.
      if (this.value != null) {
         json.addProperty(
            ConstantStrings.strings[307], ((GameProfile)this.value).getId() == null ? StringTable2.entries[29] : ((GameProfile)this.value).getId().toString()
         );
         json.addProperty(StringTable2.entries[389], ((GameProfile)this.value).getName());
         super.readJson(json);
      }
   }

   public CachedProfile(GameProfile profile) {
      this(profile, null, null, null, null);
   }
}
