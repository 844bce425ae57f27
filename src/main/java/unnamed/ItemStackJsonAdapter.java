/*
 * Converts ProfileData3 records to and from JSON objects for Gson, keyed by entries of
 * LocalizedStrings.stringTable. Every key is optional. deserialize fills only the fields whose
 * keys are present and hands nested types to the Gson context, and serialize writes only the
 * fields that are not null.
 */
package unnamed;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

public final class ItemStackJsonAdapter implements JsonDeserializer, JsonSerializer {
	private CategoryAdapter categoryAdapter;
	private DirectionalBlock stackLoader;

	public final Object deserialize(JsonElement element, Type type, JsonDeserializationContext context) {
		JsonObject object = JsonUtils.getJsonObject(element, LocalizedStrings.stringTable[621]);
		ProfileData3 result = new ProfileData3();

		// An absent key leaves the matching field as ProfileData3's constructor set it.
		if(object.has(LocalizedStrings.stringTable[622])) {
			result.players = (ArgumentNode)context.deserialize(object.get(LocalizedStrings.stringTable[622]), ArgumentNode.class);
		}

		if(object.has(LocalizedStrings.stringTable[623])) {
			result.profile = (ProfileGroup)context.deserialize(object.get(LocalizedStrings.stringTable[623]), ProfileGroup.class);
		}

		if(object.has(LocalizedStrings.stringTable[624])) {
			result.session = (IndexedName)context.deserialize(object.get(LocalizedStrings.stringTable[624]), IndexedName.class);
		}

		if(object.has(LocalizedStrings.stringTable[625])) {
			// url goes through JsonUtils.getString, while the next key is read with getAsString on
			// the raw element.
			result.url = JsonUtils.getString(object, LocalizedStrings.stringTable[625]);
		}

		if(object.has(LocalizedStrings.stringTable[626])) {
			result.displayName = object.get(LocalizedStrings.stringTable[626]).getAsString();
		}

		return result;
	}

	public final JsonElement serialize(Object source, Type type, JsonSerializationContext context) {
		// The cast holds only when Gson routes ProfileData3 values here; any other source type
		// throws ClassCastException.
		ProfileData3 data = (ProfileData3)source;
		JsonObject object = new JsonObject();

		if(data.players != null) {
			object.add(LocalizedStrings.stringTable[622], context.serialize(data.players));
		}

		if(data.profile != null) {
			object.add(LocalizedStrings.stringTable[623], context.serialize(data.profile));
		}

		if(data.session != null) {
			object.add(LocalizedStrings.stringTable[624], context.serialize(data.session));
		}

		if(data.url != null) {
			object.addProperty(LocalizedStrings.stringTable[625], data.url);
		}

		return object;
	}
}
