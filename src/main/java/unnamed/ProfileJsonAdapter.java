/*
 * Converts between JSON and ProfileSession entries for a ProfileCache2. That cache is handed to
 * every session built, and its shared date format both parses and writes the expiry, so expiry
 * strings round-trip. Reading yields null instead of throwing for a non-object element, a missing
 * name or id, or an id that is not a valid UUID.
 */
package unnamed;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.mojang.authlib.GameProfile;

import java.lang.reflect.Type;
import java.text.ParseException;
import java.util.Date;
import java.util.UUID;

/**
 * Maps a ProfileSession to and from a JSON object with name, id and expiry properties, whose keys
 * come from string tables.
 */
public final class ProfileJsonAdapter implements JsonDeserializer, JsonSerializer {
    private ReflectiveLoader cacheRef;

    public ProfileJsonAdapter(ProfileCache2 cache) {
        this.profileService = cache;
    }

    public ProfileJsonAdapter(ProfileCache2 cache, Object unused) {
        this(cache);
    }

    @Override
    public final Object deserialize(final JsonElement src, final Type method, final JsonDeserializationContext context) {
        // Gson returns whatever parseProfile gives, so malformed entries come back as null.
        ProfileSession serialized = this.parseProfile(src);
        return serialized;
    }

    private ProfileSession parseProfile(final JsonElement element) {
        if (element.isJsonObject()) {
            JsonObject jsonObject;
            final JsonElement name = (jsonObject = element.getAsJsonObject()).get(StringTable2.strings[389]);
            final JsonElement uuid = jsonObject.get(ApiStrings.strings[307]);
            final JsonElement expires = jsonObject.get(StringTable4.strings[804]);

            // Expiry is optional, but name and id are required.
            if (name == null || uuid == null) {
                return null;
            }

            final String uuidStr = uuid.getAsString();
            final String name1 = name.getAsString();
            Date expiresAt = null;

            if (expires != null) {
                try {
                    // A missing or unparsable expiry leaves the date null instead of rejecting the
                    // entry.
                    expiresAt = ProfileCache2.dateFormat.parse(expires.getAsString());
                } catch (ParseException e) {
                    expiresAt = null;
                }
            }

            if (name1 != null && uuidStr != null) {
                UUID id;

                try {
                    // Any failure here, such as an invalid UUID string, drops the whole entry.
                    id = UUID.fromString(uuidStr);
                } catch (Throwable e) {
                    return null;
                }

                ProfileCache2 cache = this.profileService;
                ProfileSession entry = new ProfileSession(cache,
                    new GameProfile(id, name1), expiresAt, null);

                return entry;
            }

            return null;
        }

        return null;
    }

    @Override
    public final JsonElement serialize(final Object src, final Type method, final JsonSerializationContext context) {
        final ProfileSession serialized = (ProfileSession) src;
        final JsonObject object = new JsonObject();
        // Writes the same three keys that parseProfile reads, so the output can be read back.
        object.addProperty(StringTable2.strings[389], serialized.profile.getName());
        final UUID id = serialized.profile.getId();
        // A null id is written as a fallback table string instead of leaving out the key.
        object.addProperty(ApiStrings.strings[307], id == null ? StringTable2.strings[29] : id.toString());
        object.addProperty(StringTable4.strings[804], ProfileCache2.dateFormat.format(serialized.date));
        return object;
    }

    private StringPool profileField;
    private ProfileFactory profileFactory;
    private ProfileCache2 profileService;
}
