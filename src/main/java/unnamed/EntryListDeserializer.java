/*
 * A Gson deserializer that turns a JSON object into an ObjectBuffer. It reads a boolean flag that
 * defaults to false, a category resolved by name with a fallback to the default category's name,
 * and an optional array whose elements each become a ModelConfig in items. An element is either a
 * bare string giving only the name, or an object with a required name and optional model, scaleX,
 * scaleY, priority and hidden fields. Any failed Validate check throws and aborts the whole entry.
 */
package unnamed;

import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.lang.reflect.Type;

import org.apache.commons.lang3.Validate;

public final class EntryListDeserializer implements JsonDeserializer
{
    private SlotContainer keyResolver;
    private Tile contextFactory;
    private ToStringCallable2 parser;

    @Override
    public final Object deserialize(final JsonElement element, final Type type, final JsonDeserializationContext context) {
        final JsonElement jsonelement = element;
        final JsonObject jsonobject = JsonUtils.getJsonObject(element, ConstantStrings.strings[909]);
        final ObjectBuffer soundentry = new ObjectBuffer();
        soundentry.dirty = JsonUtils.getBooleanOrDefault(jsonobject, ConstantStrings.strings[910], false);
        // The name lookup runs even when the key is absent, since it then uses the default
        // category's own name.
        soundentry.metadata = SoundCategory.byName(jsonobject.has(CommonStrings.literals[515]) ? JsonUtils.getJsonString(jsonobject.get(CommonStrings.literals[515]), CommonStrings.literals[515]) : SoundCategory.defaultValue.name);
        // An unknown category name resolves to null, and Validate.notNull then throws
        // NullPointerException with the given message.
        Validate.notNull(soundentry.metadata, ConstantStrings.strings[911], new Object[0]);
        if (jsonobject.has(ConstantStrings.strings[912])) {
            final JsonArray jsonarray = JsonUtils.getArray(jsonobject, ConstantStrings.strings[912]);
            for (int i = 0; i < jsonarray.size(); ++i) {
                final JsonElement jsonelement2 = jsonarray.get(i);
                final ModelConfig soundconfig = new ModelConfig();
                // A plain string sets only the name, so every other ModelConfig field keeps its
                // default.
                if (JsonUtils.isJsonString(jsonelement2)) {
                    soundconfig.name = JsonUtils.getJsonString(jsonelement2, StringTable2.strings[108]);
                }
                else {
                    final JsonObject jsonobject2 = JsonUtils.getJsonObject(jsonelement2, StringTable2.strings[108]);
                    soundconfig.name = JsonUtils.getString(jsonobject2, StringTable2.strings[389]);
                    if (jsonobject2.has(StringTable2.strings[392])) {
                        soundconfig.model = ModelLoader.load(JsonUtils.getString(jsonobject2, StringTable2.strings[392]));
                        // A model name that load cannot resolve is rejected here rather than
                        // stored as null.
                        Validate.notNull(soundconfig.model, ConstantStrings.strings[913], new Object[0]);
                    }
                    if (jsonobject2.has(ConstantStrings.strings[914])) {
                        soundconfig.scaleX = JsonUtils.getFloat(jsonobject2, ConstantStrings.strings[914]);
                        // The check is strict, so 0.0 and negatives throw
                        // IllegalArgumentException, while 0.5 passes; scaleY below follows the
                        // same rule.
                        Validate.isTrue(soundconfig.scaleX > 0.0f, ConstantStrings.strings[915], new Object[0]);
                    }
                    if (jsonobject2.has(ConstantStrings.strings[916])) {
                        soundconfig.scaleY = JsonUtils.getFloat(jsonobject2, ConstantStrings.strings[916]);
                        Validate.isTrue(soundconfig.scaleY > 0.0f, ConstantStrings.strings[917], new Object[0]);
                    }
                    if (jsonobject2.has(ConstantStrings.strings[918])) {
                        soundconfig.priority = JsonUtils.getInt(jsonobject2, ConstantStrings.strings[918]);
                        // The priority must be at least 1, so 0 is rejected.
                        Validate.isTrue(soundconfig.priority > 0, ConstantStrings.strings[919], new Object[0]);
                    }
                    if (jsonobject2.has(StringTable2.strings[112])) {
                        soundconfig.hidden = JsonUtils.getBoolean(jsonobject2, StringTable2.strings[112]);
                    }
                }
                // Each element adds one entry in array order, with no check for duplicate names.
                soundentry.items.add(soundconfig);
            }
        }
        return soundentry;
    }
}
