/*
 * Gets and sets one Gson JsonElement held by the implementer.
 */
package unnamed;

import com.google.gson.JsonElement;

public interface JsonValueAccessor {
   JsonElement getElement();

   void setElement(JsonElement element);
}
