package unnamed;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.Map;

/**
 * Writes an enum constant as its lower-case key and reads it back through the factory's table.
 * Null is written and read as JSON null; an unknown key reads as null.
 */
public final class LowercaseEnumTypeAdapter extends TypeAdapter {
   private LowercaseEnumTypeAdapterFactory factory;
   private Map constantsByKey;

   public LowercaseEnumTypeAdapter(LowercaseEnumTypeAdapterFactory factory, Map constantsByKey) {
      this.factory = factory;
      this.constantsByKey = constantsByKey;
   }

   @Override
   public final void write(JsonWriter out, Object value) throws IOException {
      if (value == null) {
         out.nullValue();
      } else {
         out.value(LowercaseEnumTypeAdapterFactory.enumKey(this.factory, value));
      }
   }

   @Override
   public final Object read(JsonReader in) throws IOException {
      if (in.peek() == JsonToken.NULL) {
         in.nextNull();
         return null;
      } else {
         return this.constantsByKey.get(in.nextString());
      }
   }
}
