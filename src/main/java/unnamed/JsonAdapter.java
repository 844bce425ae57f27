/*
 * A Gson deserializer that also reports the key it handles.
 */
package unnamed;

import com.google.gson.JsonDeserializer;

public interface JsonAdapter extends JsonDeserializer {
   String getKey();
}
