package unnamed;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

/**
 * Writes and reads the entries of a JsonFileStore: an entry is written as the object its readJson
 * fills, and an object is read back through the store's createEntry. Anything that is not an
 * object reads as null. GuiCreativeInventory also holds one in a field nothing reads.
 */
public final class LookHelper implements JsonSerializer<ConfigEntry2>, JsonDeserializer<ConfigEntry2> {
    private final JsonFileStore store;

    public LookHelper(JsonFileStore store, Object unused) {
        this.store = store;
    }

    @Override
    public final JsonElement serialize(ConfigEntry2 entry, Type type, JsonSerializationContext context) {
        JsonObject json = new JsonObject();
        entry.readJson(json);
        return json;
    }

    @Override
    public final ConfigEntry2 deserialize(JsonElement element, Type type, JsonDeserializationContext context) {
        if (element.isJsonObject()) {
            return this.store.createEntry(element.getAsJsonObject());
        }
        return null;
    }
}
