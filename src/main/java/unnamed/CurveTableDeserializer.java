/*
 * Builds a CurveTable from JSON holding three parallel 256-slot float tables. An optional nested
 * object supplies entries keyed by decimal index, plus an optional defaults object. Each slot
 * takes its values from its own entry or from those defaults. Every value is checked to lie
 * between zero and Float.MAX_VALUE, so a negative value aborts parsing with an
 * IllegalArgumentException.
 */
package unnamed;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;
import java.util.Arrays;

import org.apache.commons.lang3.Validate;

/**
 * Reads three tables of 256 float values. Each indexed entry falls back to the shared defaults.
 */
public final class CurveTableDeserializer extends AbstractHandler
{
	private ResourceStreamHandler levelSettings;
	private ClockLabel curveSettings;

	@Override
	public final String getName()
	{
		return StringConstants2.stringTable[997];
	}

	@Override
	public final Object deserialize(JsonElement element, Type type, JsonDeserializationContext context)
	{
		JsonObject json = element.getAsJsonObject();
		float[] firstValues = new float[256];
		float[] secondValues = new float[256];
		float[] thirdValues = new float[256];
		float firstDefault = 1.0F;
		float secondDefault = 0.0F;
		float thirdDefault = 0.0F;
		// This only matters when the entries object is absent: the first table then stays all 1.0
		// and the other two keep Java's zeroed values. Otherwise the loop overwrites every slot.
		Arrays.fill(firstValues, firstDefault);
		if(json.has(StringConstants2.stringTable[986]))
		{
			if(!json.get(StringConstants2.stringTable[986]).isJsonObject())
			{
				throw new JsonParseException(StringConstants2.stringTable[987] + json.get(StringConstants2.stringTable[986]));
			}

			JsonObject entries;
			if((entries = json.getAsJsonObject(StringConstants2.stringTable[986])).has(StringTable2.stringTable[760]))
			{
				if(!entries.get(StringTable2.stringTable[760]).isJsonObject())
				{
					throw new JsonParseException(StringConstants2.stringTable[988] + entries.get(StringTable2.stringTable[760]));
				}

				JsonObject defaults;
				firstDefault = JsonUtils.getFloatOrDefault(defaults = entries.getAsJsonObject(StringTable2.stringTable[760]), ConstantStrings.strings[777], 1.0F);
				Validate.inclusiveBetween(0.0F, Float.MAX_VALUE, firstDefault, StringConstants2.stringTable[989], new Object[0]);
				secondDefault = JsonUtils.getFloatOrDefault(defaults, StringConstants2.stringTable[990], 0.0F);
				Validate.inclusiveBetween(0.0F, Float.MAX_VALUE, secondDefault, StringConstants2.stringTable[991], new Object[0]);
				// The third default falls back to the second default, not to zero: defaults
				// {second: 0.5} with no third key gives third = 0.5 to every slot that lacks its
				// own value.
				thirdDefault = JsonUtils.getFloatOrDefault(defaults, StringConstants2.stringTable[992], secondDefault);
				Validate.inclusiveBetween(0.0F, Float.MAX_VALUE, thirdDefault, StringConstants2.stringTable[993], new Object[0]);
			}

			// Only keys "0" to "255" are looked up, so any other key is never read as a slot. A
			// missing key leaves that slot at the three defaults.
			for(int index = 0; index < 256; ++index)
			{
				JsonElement entry;
				float first = firstDefault;
				float second = secondDefault;
				float third = thirdDefault;
				if((entry = entries.get(Integer.toString(index))) != null)
				{
					JsonObject entryObject;
					// The slot index is built into the label passed to getJsonObject. A field
					// absent from an entry uses the shared default, so entry "3" = {} takes all
					// three defaults.
					first = JsonUtils.getFloatOrDefault(entryObject = JsonUtils.getJsonObject(entry, StringConstants2.stringTable[994] + index + StringTable2.stringTable[2]), ConstantStrings.strings[777], firstDefault);
					Validate.inclusiveBetween(0.0F, Float.MAX_VALUE, first, StringTable5.stringTable[648], new Object[0]);
					second = JsonUtils.getFloatOrDefault(entryObject, StringConstants2.stringTable[990], secondDefault);
					Validate.inclusiveBetween(0.0F, Float.MAX_VALUE, second, StringConstants2.stringTable[995], new Object[0]);
					third = JsonUtils.getFloatOrDefault(entryObject, StringConstants2.stringTable[992], thirdDefault);
					Validate.inclusiveBetween(0.0F, Float.MAX_VALUE, third, StringConstants2.stringTable[996], new Object[0]);
				}

				firstValues[index] = first;
				secondValues[index] = second;
				thirdValues[index] = third;
			}
		}

		// The arrays are passed in the order first, third, second.
		return new CurveTable(firstValues, thirdValues, secondValues);
	}
}
