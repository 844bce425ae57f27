/*
 * Reads a JSON object into a SettingsSnapshot of two flags and a list of integers. Each flag
 * defaults to false when its key is absent. The optional array contributes one Integer for each
 * primitive element. Object elements abort with a message naming the index and element, and other
 * elements such as nested arrays are skipped silently. A value under the array key that is not an
 * array is reported with its raw value.
 */
package unnamed;

import com.google.common.collect.Lists;
import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;
import java.util.ArrayList;

public final class IntListDeserializer extends AbstractHandler
{
    private SystemInfo systemInfo;
    private EndPortalBlock jsonHelper;
    private FireworkChargeItem typeFactory;

    @Override
    public final String getName() {
        return CommonStrings.literals[305];
    }

    public final Object deserialize(final JsonElement json, final Type typeOfT, final JsonDeserializationContext context) {
        // typeOfT and context are ignored; the result depends only on the JSON.
        return parseIntList(json);
    }

    private static SettingsSnapshot parseIntList(final JsonElement json) {
        // A top-level element that is not an object fails here, before any defaults are applied.
        final JsonObject jsonObject = json.getAsJsonObject();
        final boolean enabled = JsonUtils.getBooleanOrDefault(jsonObject, CommonStrings.literals[299], false);
        final boolean allowUnseeded = JsonUtils.getBooleanOrDefault(jsonObject, CommonStrings.literals[300], false);
        // Stays empty, not null, when the key is missing, so the snapshot always receives a list.
        final ArrayList seeds = Lists.newArrayList();
        if (jsonObject.has(CommonStrings.literals[301])) {
            try {
                final JsonArray array = jsonObject.getAsJsonArray(CommonStrings.literals[301]);
                for (int i = 0; i < array.size(); ++i) {
                    final JsonElement e = array.get(i);
                    if (e.isJsonPrimitive()) {
                        try {
                            // A primitive that cannot be read as an int, such as a non-numeric
                            // string or a boolean, throws NumberFormatException, which is
                            // rewrapped with the element's index.
                            seeds.add(Integer.valueOf(e.getAsInt()));
                        }
                        catch (NumberFormatException ex) {
                            throw new JsonParseException(CommonStrings.literals[302] + i + CommonStrings.literals[303] + e, ex);
                        }
                    }
                    else if (e.isJsonObject()) {
                        throw new JsonParseException(CommonStrings.literals[302] + i + CommonStrings.literals[303] + e);
                    }
                }
            }
            catch (ClassCastException ex2) {
                // getAsJsonArray throws ClassCastException when the value is some other JSON type,
                // and this becomes a parse error.
                throw new JsonParseException(CommonStrings.literals[304] + jsonObject.get(CommonStrings.literals[301]), ex2);
            }
        }
        return new SettingsSnapshot(enabled, allowUnseeded, seeds);
    }
}
