/*
 * Turns a JSON object into a CollectionWrapper holding a HashSet of SortedName values, one per
 * member, each built from the member key, two required strings and an optional boolean. Members
 * are read in the object's iteration order, and parsing stops with a JsonParseException at the
 * first blank string or at a SortedName the set already holds. getName returns the same literal
 * that labels each member value when it is read as an object.
 */
package unnamed;

import com.google.common.collect.Sets;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;

public final class EntrySetDeserializer extends AbstractHandler {
   private MetadataHolder helper;
   private CaveBlockMap blockMap;

   /**
    * Each member must be an object with two non-empty strings and an optional flag that defaults
    * to false. An empty object yields an empty CollectionWrapper.
    */
   public final Object deserialize(JsonElement element, Type type, JsonDeserializationContext context) {
      JsonObject json = element.getAsJsonObject();
      HashSet entries = Sets.newHashSet();
      Iterator iterator = json.entrySet().iterator();

      String key;
      String first;
      String second;
      boolean flag;
      // The loop leaves normally only through the return once the iterator is exhausted; when add
      // returns false the condition fails and control falls to the throw below.
      do {
         if (!iterator.hasNext()) {
            return new CollectionWrapper(entries);
         }

         Map.Entry entry = (Map.Entry)iterator.next();
         key = (String)entry.getKey();
         JsonObject entryJson = JsonUtils.getJsonObject((JsonElement)entry.getValue(), SerializerStrings.literals[285]);
         first = JsonHelper.getString(entryJson, KeyStrings.literals[699]);
         second = JsonHelper.getString(entryJson, KeyStrings.literals[389]);
         flag = JsonHelper.getBoolean(entryJson, SerializerStrings.literals[286], false);
         // Both string checks run after all three fields are read, and the key goes into each
         // message so the bad member can be found.
         if (first.isEmpty()) {
            throw new JsonParseException(SerializerStrings.literals[287] + key + SerializerStrings.literals[288]);
         }

         if (second.isEmpty()) {
            throw new JsonParseException(SerializerStrings.literals[287] + key + SerializerStrings.literals[289]);
         }
      } while(entries.add(new SortedName(key, first, second, flag)));

      // A duplicate entry was found
      throw new JsonParseException(SerializerStrings.literals[290] + key + SerializerStrings.literals[291]);
   }

   @Override
   public final String getName() {
      return SerializerStrings.literals[285];
   }
}
