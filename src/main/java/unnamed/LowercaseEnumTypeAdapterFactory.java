/*
 * For enum types, maps each constant's lowercase name to the constant and passes that map to
 * LowercaseEnumTypeAdapter. For any other type it returns null, which tells Gson to try other
 * factories.
 */
package unnamed;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.Locale;

public class LowercaseEnumTypeAdapterFactory implements TypeAdapterFactory {
   public TypeAdapter create(Gson gson, TypeToken token) {
      Class rawType = token.getRawType();
      if (!rawType.isEnum()) {
         return null;
      } else {
         final HashMap constantsByKey = new HashMap();
         Object[] constants = rawType.getEnumConstants();
         int count = constants.length;

         for(int i = 0; i < count; ++i) {
            Object constant = constants[i];
            // If two constants lower-case to the same key, the later one replaces the earlier in
            // the map.
            constantsByKey.put(enumKey(constant), constant);
         }

         return new LowercaseEnumTypeAdapter(this, constantsByKey);
      }
   }

   public static String enumKey(LowercaseEnumTypeAdapterFactory factory, Object value) {
      return enumKey(value);
   }

   private static String enumKey(Object value) {
      // Locale.US keeps the case mapping the same whatever the default locale is.
      return value instanceof Enum ? ((Enum)value).name().toLowerCase(Locale.US) : value.toString().toLowerCase(Locale.US);
   }
}
