/*
 * Converts IndexedItemList to and from JSON for Gson, with every key name taken from string
 * tables. serialize writes the default value, start and end only when they are not -1, and an
 * entries array. In that array an assigned slot becomes an object of key and value, while an
 * unassigned slot becomes a bare key number. fromJson reads the same layout back, checks each
 * number's range with Validate, and wraps a ClassCastException raised while reading the array in a
 * JsonParseException.
 */
package unnamed;

import com.google.common.collect.Lists;
import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;
import java.util.ArrayList;

import org.apache.commons.lang3.Validate;

public final class ListDataAdapter extends AbstractHandler implements JsonSerializer {
    @Override
    public final String getName() {
        return FallbackStrings.strings[921];
    }

    /**
     * The value is cast to IndexedItemList, so any other type raises ClassCastException here.
     */
    public final JsonElement serialize(final Object value2, final Type type, final JsonSerializationContext jsonSerializationContext) {
        final IndexedItemList list = (IndexedItemList)value2;
        final JsonObject object = new JsonObject();
        object.addProperty(ConstantKeys.stringTable[644], list.defaultValue);
        // -1 stands for an absent bound and is left out, matching the reader's default of -1 when
        // the key is missing.
        if (((IndexedItemList)list).start != -1) {
            object.addProperty(ModeStrings.strings[777], ((IndexedItemList)list).start);
        }
        if (((IndexedItemList)list).end != -1) {
            object.addProperty(ModeStrings.strings[778], ((IndexedItemList)list).end);
        }
        // An empty list writes no array at all; the reader then yields an empty entry list.
        if (((IndexedItemList)list).size() > 0) {
            final JsonArray array = new JsonArray();
            for (int i = 0; i < ((IndexedItemList)list).size(); ++i) {
                if (!((SlotIndex)((IndexedItemList)list).items.get(i)).isUnassigned()) {
                    final JsonObject object2 = new JsonObject();
                    object2.addProperty(ConstantKeys.stringTable[652], ((IndexedItemList)list).getKey(i));
                    object2.addProperty(CommonStrings.strings[195], ((IndexedItemList)list).getValue(i));
                    array.add(object2);
                }
                else {
                    array.add(new JsonPrimitive(((IndexedItemList)list).getKey(i)));
                }
            }
            object.add(ConstantKeys.stringTable[646], array);
        }
        return object;
    }
    
    /**
     * The type and context are not used; all parsing happens in fromJson.
     */
    public final Object deserialize(final JsonElement jsonElement, final Type type, final JsonDeserializationContext jsonDeserializationContext) {
        return this.fromJson(jsonElement);
    }
    
    private IndexedItemList fromJson(final JsonElement jsonElement) {
        final ArrayList<SlotIndex> newArrayList = Lists.newArrayList();
        final JsonObject jsonObject = JsonUtils.getJsonObject(jsonElement, ConstantKeys.stringTable[643]);
        // A missing default value becomes 1, and any other value must be at least 1, so 0 or a
        // negative number makes Validate throw IllegalArgumentException.
        final int orDefault = JsonUtils.getIntOrDefault(jsonObject, ConstantKeys.stringTable[644], 1);
        if (orDefault != 1) {
            Validate.inclusiveBetween(1, Integer.MAX_VALUE, orDefault, ConstantKeys.stringTable[645], new Object[0]);
        }
        if (jsonObject.has(ConstantKeys.stringTable[646])) {
            try {
                final JsonArray array = JsonUtils.getArray(jsonObject, ConstantKeys.stringTable[646]);
                for (int i = 0; i < array.size(); ++i) {
                    final JsonElement value = array.get(i);
                    final int index = i;
                    SlotIndex visitor = null;
                    // A bare number becomes a one-argument SlotIndex; elements that are neither
                    // primitives nor objects leave visitor null and are dropped.
                    if (value.isJsonPrimitive()) {
                        visitor = new SlotIndex(JsonUtils.getJsonInt(value, ConstantKeys.stringTable[650] + index + LocalizedStrings.strings[2]));
                    }
                    else if (value.isJsonObject()) {
                        final JsonObject jsonObject2 = JsonUtils.getJsonObject(value, ConstantKeys.stringTable[650] + index + LocalizedStrings.strings[2]);
                        // value defaults to -1 and is range-checked only if present, so an
                        // explicit value must be at least 1 while an omitted one stays -1.
                        final int orDefault2 = JsonUtils.getIntOrDefault(jsonObject2, CommonStrings.strings[195], -1);
                        if (jsonObject2.has(CommonStrings.strings[195])) {
                            Validate.inclusiveBetween(1, Integer.MAX_VALUE, orDefault2, ConstantKeys.stringTable[651], new Object[0]);
                        }
                        final int int1 = JsonUtils.getInt(jsonObject2, ConstantKeys.stringTable[652]);
                        // Keys may be 0 or more, unlike the other numbers, which start at 1.
                        Validate.inclusiveBetween(0, Integer.MAX_VALUE, int1, ConstantKeys.stringTable[653], new Object[0]);
                        visitor = new SlotIndex(int1, orDefault2);
                    }
                    if (visitor != null) {
                        newArrayList.add(visitor);
                    }
                }
            }
            catch (ClassCastException ex) {
                // The error message ends with the raw array text.
                throw new JsonParseException(ConstantKeys.stringTable[647] + jsonObject.get(ConstantKeys.stringTable[646]), (Throwable)ex);
            }
        }
        // start and end default to -1 when missing, and when given must be at least 1.
        final int orDefault3 = JsonUtils.getIntOrDefault(jsonObject, ModeStrings.strings[777], -1);
        final int orDefault4 = JsonUtils.getIntOrDefault(jsonObject, ModeStrings.strings[778], -1);
        if (orDefault3 != -1) {
            Validate.inclusiveBetween(1, Integer.MAX_VALUE, orDefault3, ConstantKeys.stringTable[648], new Object[0]);
        }
        if (orDefault4 != -1) {
            Validate.inclusiveBetween(1, Integer.MAX_VALUE, orDefault4, ConstantKeys.stringTable[649], new Object[0]);
        }
        // The constructor takes the entries, start, end, then the default value, an order that
        // differs from the order of the JSON keys.
        return new IndexedItemList(newArrayList, orDefault3, orDefault4, orDefault);
    }
}
