/*
 * Gson adapter that turns an IndexedName into a JSON object with a string property for its name
 * and an int property for its index, and builds a new IndexedName back from such an object. The
 * property keys come from two string tables, and both directions read the same entries, so
 * changing one key means changing it in both methods.
 */
package unnamed;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

public final class PairJsonAdapter implements JsonDeserializer, JsonSerializer
{
    @Override
    public final Object deserialize(final JsonElement element, final Type type, final JsonDeserializationContext context) {
        final JsonObject jsonObject = JsonUtils.getJsonObject(element, URLMapper.strings[624]);
        return new IndexedName(JsonUtils.getString(jsonObject, URLMapper.strings[389]), JsonUtils.getInt(jsonObject, StringTable6.strings[278]));
    }

    @Override
    public final JsonElement serialize(final Object source, final Type type, final JsonSerializationContext context) {
        final IndexedName indexedName;
        final JsonObject jsonObject;
        (jsonObject = new JsonObject()).addProperty(URLMapper.strings[389], (indexedName = (IndexedName)source).name);
        jsonObject.addProperty(StringTable6.strings[278], indexedName.index);
        return jsonObject;
    }

    private ResourceKey typeRegistry;
    private ClassLoaderUtil valueCodec;
    private CapeTypeMap stringTable;
    private ProxySocketThread enumMapper;
}
