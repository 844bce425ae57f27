package unnamed;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

/**
 * Reads a resource pack's own metadata section (the one FileResourceEntry asks for) into a
 * TrackedNode: the pack's description, a chat component under the same key the server status
 * uses for its description. The pack format number beside it is read by no caller, so it is not
 * read here and stays 0.
 */
public final class PayloadJsonAdapter extends AbstractHandler {

   @Override
   public final String getName() {
      return ModeStrings.strings[1016];
   }

   @Override
   public final Object deserialize(JsonElement element, Type type, JsonDeserializationContext context) {
      JsonObject object = JsonUtils.getJsonObject(element, this.getName());
      ArgumentNode description = (ArgumentNode)context.deserialize(object.get(LocalizedStrings.stringTable[622]), ArgumentNode.class);
      if (description == null) {
         throw new JsonParseException(this.getName() + LocalizedStrings.stringTable[622]);
      }
      return new TrackedNode(description, 0);
   }
}
