package unnamed;

import com.google.gson.JsonObject;

import java.util.Date;

/**
 * A banned address, with when, by whom, until when and why.
 */
public final class ModifiedEntry extends ExpiringNotice {

   private static String parseAddress(JsonObject json) {
      return json.has("ip") ? json.get("ip").getAsString() : null;
   }

   public ModifiedEntry(JsonObject json) {
      super(parseAddress(json), json);
   }

   public ModifiedEntry(String address, Date created, String source, Date expires, String reason) {
      super(address, created, source, expires, reason);
   }

   @Override
   public final void readJson(JsonObject json) {
      // An entry without an address writes nothing.
      if (this.value != null) {
         json.addProperty("ip", (String)this.value);
         super.readJson(json);
      }
   }
}
