/*
 * Static helpers that read values out of Gson trees. The array readers take an element, return
 * null or a given fallback when it is absent, and throw JsonParseException when the array length
 * differs from the one required. The object readers look up a key and return the fallback when the
 * key is missing. Wrong JSON types show up as Gson's own exceptions from the getAs calls.
 */
package unnamed;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

public final class JsonHelper
{

    public JsonHelper()
    {
    }

    public static int[] getIntPair(JsonElement jsonelement, int i)
    {
        int expectedSize = 2;
        int missing[] = null;
        // A missing element gives null, not an empty array.
        if(jsonelement == null)
        {
            return missing;
        }
        // getAsJsonArray throws if the element is not a JSON array.
        JsonArray jsonarray = jsonelement.getAsJsonArray();
        // Any length other than two is rejected. The message holds the actual size, the expected
        // size and the array.
        if(jsonarray.size() != expectedSize)
        {
            throw new JsonParseException((new StringBuilder(StringTable.strings[494])).append(jsonarray.size()).append(StringTable.strings[495]).append(expectedSize).append(StringTable.strings[496]).append(jsonarray).toString());
        }
        int values[] = new int[jsonarray.size()];
        for(int j = 0; j < values.length; j++)
        {
            // Each entry must be numeric, or getAsInt throws.
            values[j] = jsonarray.get(j).getAsInt();
        }

        return values;
    }

    public static float[] getFloatSix(JsonElement jsonelement, int i)
    {
        float fallback[] = null;
        // Requires exactly six floats and returns null when the element is absent.
        return getFloatArray(jsonelement, 6, fallback);
    }

    public static String getString(JsonObject jsonobject, String key, String fallback)
    {
        // Only an absent key uses the fallback; an explicit JSON null is returned as JsonNull, and
        // getAsString on it throws.
        JsonElement jsonelement = jsonobject.get(key);
        if(jsonelement == null)
        {
            return fallback;
        } else
        {
            return jsonelement.getAsString();
        }
    }

    public static String getString(JsonObject jsonobject, String key)
    {
        // A missing key gives null.
        return getString(jsonobject, key, null);
    }

    public static float getFloat(JsonObject jsonobject, String key, float f)
    {
        JsonElement jsonelement = jsonobject.get(key);
        if(jsonelement == null)
        {
            return f;
        } else
        {
            return jsonelement.getAsFloat();
        }
    }

    public static float[] getFloatArray(JsonElement jsonelement, int i, float fallback[])
    {
        if(jsonelement == null)
        {
            return fallback;
        }
        JsonArray jsonarray = jsonelement.getAsJsonArray();
        // With i = 6, a five-entry array throws, and so does an empty one.
        if(jsonarray.size() != i)
        {
            throw new JsonParseException((new StringBuilder(StringTable.strings[494])).append(jsonarray.size()).append(StringTable.strings[495]).append(i).append(StringTable.strings[496]).append(jsonarray).toString());
        }
        float values[] = new float[jsonarray.size()];
        for(int j = 0; j < values.length; j++)
        {
            values[j] = jsonarray.get(j).getAsFloat();
        }

        return values;
    }

    public static boolean getBoolean(JsonObject jsonobject, String key, boolean flag)
    {
        JsonElement jsonelement = jsonobject.get(key);
        if(jsonelement == null)
        {
            return flag;
        } else
        {
            // Non-boolean values are converted or rejected by Gson's getAsBoolean.
            return jsonelement.getAsBoolean();
        }
    }
}
