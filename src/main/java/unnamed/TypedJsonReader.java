package unnamed;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;

public class TypedJsonReader {
    private Gson gson;
    private GsonBuilder gsonBuilder;

    private PaneBlock hierarchyAdapter;
    private EnchantmentSet factoryRegistry;
    private SpinWheel nameRegistry;
    private MessageScreen adapterSlot;

    private ValueStore typeCache = new ObjectRegistry3();

    /**
     * Gson is built only on first use after a change, so every adapter registered before that call
     * is included.
     */
    private Gson getGson() {
        if (gson == null) {
            gson = gsonBuilder.create();
        }

        return gson;
    }

    //Deserializes the value of typeKey from a json element, using type mappings declared using registerAdapter
    //Returns null if there is no value for typeKey
    public final Resource readTyped(String typeKey, JsonObject json) {
        if (typeKey == null) throw new IllegalArgumentException(CommonStrings.literals[845]);

        if (!json.has(typeKey)) {
            return null;
        }

        // The value under typeKey must be a JSON object; an array, primitive or JSON null throws
        // instead of returning null.
        if (!json.get(typeKey).isJsonObject()) {
            throw new IllegalArgumentException(CommonStrings.literals[846] + typeKey + CommonStrings.literals[847] + json.get(typeKey));
        }

        ClassEntry entry;

        // Entries are keyed by adapter.getName(), so a key present in the JSON with no registered
        // adapter throws.
        if ((entry = (ClassEntry) typeCache.read(typeKey)) == null) {
            throw new IllegalArgumentException(CommonStrings.literals[848] + typeKey + LocalizedStrings.literals[356]);
        }

        return (Resource) getGson().fromJson(
                json.getAsJsonObject(typeKey), entry.type
        );
    }

    //Registers a Handler to be associated with a key value and java class, see TypedJsonReader#readTyped
    public final void registerAdapter(Handler adapter, Class type) {
        typeCache.write(adapter.getName(), new ClassEntry(this, adapter, type, null));

        gsonBuilder.registerTypeAdapter(
                type, adapter
        );

        // A Gson built earlier would not know the adapter just added, so it is dropped and the
        // next getGson call rebuilds it.
        gson = null;
    }

    public TypedJsonReader() {
        gsonBuilder = new GsonBuilder();

        gsonBuilder.registerTypeHierarchyAdapter(ArgumentNode.class, new JsonNodeAdapter());
        gsonBuilder.registerTypeHierarchyAdapter(JsonNode.class, new SettingsAdapter());
        gsonBuilder.registerTypeAdapterFactory(new LowercaseEnumTypeAdapterFactory());
    }
}
