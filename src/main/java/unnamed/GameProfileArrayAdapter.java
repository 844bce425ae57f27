/*
 * Gson adapter that turns a ProfileGroup into a JSON object and back. Both directions use the same
 * keys: two integers for index and count, plus an optional array of objects that each hold a UUID
 * string and a name. serialize leaves out a null or empty profile list, and deserialize then
 * leaves profiles unset.
 */
package unnamed;

import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.mojang.authlib.GameProfile;

import java.lang.reflect.Type;
import java.util.UUID;

public final class GameProfileArrayAdapter implements JsonDeserializer, JsonSerializer {
    private PathNode2 serverConfig;
    private ObjectRegistry profileLookup;
    private JsonNodeAdapter cacheSource;
    
    public final Object deserialize(JsonElement json, Type type, JsonDeserializationContext context)
    {
        JsonObject jobj = JsonUtils.getJsonObject(json, LocalizedStrings.strings[623]);

        ProfileGroup profileGroup = new ProfileGroup(JsonUtils.getInt(jobj, AttributeStrings.strings[276]), JsonUtils.getInt(jobj, CommandMessages.stringTable[302]));

        if(JsonUtils.hasArray(jobj, CommandMessages.stringTable[303]))
        {
            JsonArray jprofiles;
            if((jprofiles = JsonUtils.getArray(jobj, CommandMessages.stringTable[303])).size() > 0)
            {
                // Array entries map to profiles by position; each must be an object, and
                // UUID.fromString throws IllegalArgumentException on a malformed id.
                GameProfile[] profiles = new GameProfile[jprofiles.size()];

                for(int i = 0; i < profiles.length; i++)
                {
                    // The label passed with each element is built from its index.
                    JsonObject jprofile = JsonUtils.getJsonObject(jprofiles.get(i), CommandMessages.stringTable[304] + i + LocalizedStrings.strings[2]);
                    String id = JsonUtils.getString(jprofile, LocalizedStrings.strings[959]);
                    profiles[i] = new GameProfile(UUID.fromString(id), JsonUtils.getString(jprofile, LocalizedStrings.strings[389]));
                }

                profileGroup.profiles = profiles;
            }
        }

        return profileGroup;
    }
    
    public final JsonElement serialize(Object serializable, Type type, JsonSerializationContext context)
    {
        ProfileGroup profileGroup = (ProfileGroup)serializable;

        JsonObject jobj = new JsonObject();
        jobj.addProperty(AttributeStrings.strings[276], profileGroup.index);
        jobj.addProperty(CommandMessages.stringTable[302], profileGroup.count);

        // A null or zero-length profile list skips the array key entirely.
        if(profileGroup.profiles != null && profileGroup.profiles.length > 0)
        {
            JsonArray jprofiles = new JsonArray();

            for(int i = 0; i < profileGroup.profiles.length; i++)
            {
                JsonObject jprofile = new JsonObject();
                UUID id = profileGroup.profiles[i].getId();
                // A profile without a UUID writes the fixed strings[29] value in place of an id.
                jprofile.addProperty(LocalizedStrings.strings[959], id == null ? LocalizedStrings.strings[29] : id.toString());
                jprofile.addProperty(LocalizedStrings.strings[389], profileGroup.profiles[i].getName());
                jprofiles.add(jprofile);
            }

            jobj.add(CommandMessages.stringTable[303], jprofiles);
        }

        return jobj;
    }
}
