/*
 * Static helpers read typed values out of Gson trees. When a member is missing or of the wrong
 * kind, they throw JsonSyntaxException with a message naming the entry and describing the actual
 * element. Member getters check presence with has, then delegate to element-level converters that
 * share describeElement for their messages. The OrDefault variants return the default only when
 * the key is absent, not when the value has the wrong type. Instances separately hold a text
 * string and a boolean flag.
 */
package unnamed;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSyntaxException;

import org.apache.commons.lang3.StringUtils;

public class JsonUtils {
	public int index = 0;
	private boolean enabled = false;
	private String text;
	private GeneratorSettings settings;
	private CopyableHolder owner;

	/**
	 * Any primitive is accepted, so numbers and booleans come back as strings. Arrays, objects and
	 * JSON null are rejected.
	 */
	public static String getJsonString(JsonElement element, String entryName) {
		if (element.isJsonPrimitive()) {
			return element.getAsString();
		} else {
			throw new JsonSyntaxException(CommonStrings.literals[1023] + entryName + ApiStrings.strings[0] + describeElement(element));
		}
	}

	public static int getJsonInt(JsonElement element, String entryName) {
		// A numeric primitive is required, so a quoted number such as "5" is rejected.
		if (element.isJsonPrimitive() && element.getAsJsonPrimitive().isNumber()) {
			return element.getAsInt();
		} else {
			throw new JsonSyntaxException(CommonStrings.literals[1023] + entryName + ApiStrings.strings[7] + describeElement(element));
		}
	}

	/**
	 * A missing key and a wrongly typed value raise different messages. json must be non-null
	 * because has is called directly.
	 */
	public static int getInt(JsonObject json, String entryName) {
		if (json.has(entryName)) {
			return getJsonInt(json.get(entryName), entryName);
		} else {
			throw new JsonSyntaxException(ApiStrings.strings[1] + entryName + ApiStrings.strings[8]);
		}
	}

	public JsonUtils() {
	}

	public static boolean hasBoolean(JsonObject json, String entryName) {
		if (hasPrimitive(json, entryName)) {
			JsonPrimitive jsonprimitive = json.getAsJsonPrimitive(entryName);
			return jsonprimitive.isString();
		} else {
			return false;
		}
	}

	/**
	 * A null object or an absent key gives false. A JSON null member is stored as a JsonNull
	 * element, not a Java null, so it counts as present.
	 */
	private static boolean hasMember(JsonObject json, String entryName) {
		return json != null && json.get(entryName) != null;
	}

	private static boolean hasPrimitive(JsonObject json, String memberName) {
		return hasMember(json, memberName) && json.get(memberName).isJsonPrimitive();
	}
	/**
	 * has is also true for a member holding JSON null, so such an entry reaches getJsonFloat and
	 * throws instead of yielding the default.
	 */
	public static float getFloatOrDefault(JsonObject json, String entryName, float defaultValue) {
		return json.has(entryName) ? getJsonFloat(json.get(entryName), entryName) : defaultValue;
	}

	/**
	 * Same rule as the float variant: only an absent key yields the default.
	 */
	public static boolean getBooleanOrDefault(JsonObject json, String entryName, boolean defaultValue) {
		return json.has(entryName) ? getJsonBoolean(json.get(entryName), entryName) : defaultValue;
	}

	public static boolean getBoolean(JsonObject json, String entryName) {
		if (json.has(entryName)) {
			return getJsonBoolean(json.get(entryName), entryName);
		} else {
			throw new JsonSyntaxException(ApiStrings.strings[1] + entryName + ApiStrings.strings[4]);
		}
	}

	public static float getJsonFloat(JsonElement element, String entryName) {
		if (element.isJsonPrimitive() && element.getAsJsonPrimitive().isNumber()) {
			return element.getAsFloat();
		} else {
			throw new JsonSyntaxException(CommonStrings.literals[1023] + entryName + ApiStrings.strings[5] + describeElement(element));
		}
	}

	/**
	 * Any primitive passes. Gson parses a non-boolean primitive's text, so the string "true" reads
	 * as true, while "yes" or the number 1 reads as false.
	 */
	private static boolean getJsonBoolean(JsonElement element, String entryName) {
		if (element.isJsonPrimitive()) {
			return element.getAsBoolean();
		} else {
			throw new JsonSyntaxException(CommonStrings.literals[1023] + entryName + ApiStrings.strings[3] + describeElement(element));
		}
	}

	private static String describeElement(JsonElement element) {
		String s = StringUtils.abbreviateMiddle(String.valueOf(element), LocalizedStrings.strings[308], 10);

		// The abbreviation above runs before this check without failing, because String.valueOf
		// gives the text "null" for a null element.
		if (element == null) {
			return ApiStrings.strings[13];
		} else if (element.isJsonNull()) {
			return ApiStrings.strings[14];
		} else if (element.isJsonArray()) {
			return ApiStrings.strings[15] + s + LocalizedStrings.strings[23];
		} else if (element.isJsonObject()) {
			return ApiStrings.strings[16] + s + LocalizedStrings.strings[23];
		} else {
			// String primitives, and any element matching none of the kinds above, fall through
			// and are described by the abbreviated text alone.
			if (element.isJsonPrimitive()) {
				JsonPrimitive jsonprimitive = element.getAsJsonPrimitive();

				if (jsonprimitive.isNumber()) {
					return ApiStrings.strings[17] + s + LocalizedStrings.strings[23];
				}

				if (jsonprimitive.isBoolean()) {
					return ApiStrings.strings[18] + s + LocalizedStrings.strings[23];
				}
			}

			return s;
		}
	}

	/**
	 * A member of the wrong type throws rather than falling back, and object must be non-null.
	 */
	public static JsonObject getObjectOrDefault(JsonObject object, String entryName, JsonObject defaultValue) {
		return object.has(entryName) ? getJsonObject(object.get(entryName), entryName) : defaultValue;
	}

	/**
	 * The null-tolerant presence check means a null json gives false here instead of throwing as
	 * the getters do.
	 */
	public static boolean hasArray(JsonObject json, String entryName) {
		return hasMember(json, entryName) && json.get(entryName).isJsonArray();
	}

	private static JsonArray getJsonArray(JsonElement element, String entryName) {
		if (element.isJsonArray()) {
			return element.getAsJsonArray();
		} else {
			throw new JsonSyntaxException(CommonStrings.literals[1023] + entryName + ApiStrings.strings[11] + describeElement(element));
		}
	}

	public static String getString(JsonObject json, String entryName) {
		if (json.has(entryName)) {
			return getJsonString(json.get(entryName), entryName);
		} else {
			throw new JsonSyntaxException(ApiStrings.strings[1]+ entryName + ApiStrings.strings[2]);
		}
	}

	public static int getIntOrDefault(JsonObject object, String entryName, int defaultValue) {
		return object.has(entryName) ? getJsonInt(object.get(entryName), entryName) : defaultValue;
	}

	public static float getFloat(JsonObject json, String entryName) {
		if (json.has(entryName)) {
			return getJsonFloat(json.get(entryName), entryName);
		} else {
			throw new JsonSyntaxException(ApiStrings.strings[1] + entryName + ApiStrings.strings[6]);
		}
	}

	public static JsonArray getArrayOrDefault(JsonObject object, String entryName, JsonArray defaultValue) {
		return object.has(entryName) ? getJsonArray(object.get(entryName), entryName) : defaultValue;
	}

	public static JsonObject getJsonObject(JsonElement element, String entryName) {
		if (element.isJsonObject()) {
			return element.getAsJsonObject();
		} else {
			throw new JsonSyntaxException(CommonStrings.literals[1023] + entryName + ApiStrings.strings[9] + describeElement(element));
		}
	}

	public static JsonArray getArray(JsonObject json, String entryName) {
		if (json.has(entryName)) {
			return getJsonArray(json.get(entryName), entryName);
		} else {
			throw new JsonSyntaxException(ApiStrings.strings[1] + entryName + ApiStrings.strings[12]);
		}
	}

	/**
	 * element must be non-null because its methods are called directly. Numbers, booleans, arrays
	 * and objects give false.
	 */
	public static boolean isJsonString(JsonElement element) {
		if (element.isJsonPrimitive()) {
			JsonPrimitive jsonprimitive = element.getAsJsonPrimitive();
			return jsonprimitive.isString();
		} else {
			return false;
		}
	}

	/**
	 * Returns the flag given to the two-argument constructor. It stays false after the no-argument
	 * constructor.
	 */
	public boolean getType() {
		return this.enabled;
	}

	public void setText(String args) {
		this.text = args;
	}

	/**
	 * Stores the text and the flag together. setText can later replace the text, but nothing shown
	 * changes the flag.
	 */
	public JsonUtils(String referenceString, boolean isBoolean) {
		this.text = referenceString;
		this.enabled = isBoolean;
	}

	public String asString() {
		return this.text;
	}
}
