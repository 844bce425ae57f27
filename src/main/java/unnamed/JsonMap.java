/*
 * Renders maps as JSON object text. toJson walks the entries in iteration order and puts commas
 * between them. writeEntry appends each quoted, escaped key, a colon and the value text from
 * Angles.toJson. toString applies this to the map itself, so the output follows insertion order.
 */
package unnamed;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public final class JsonMap extends LinkedHashMap implements Map {
   public static String toJson(Map map) {
      if(map == null) {
         // A null map yields a fixed string from the table instead of braces.
         return LocalizedStrings.strings[292];
      } else {
         StringBuffer buffer = new StringBuffer();
         boolean first = true;
         Iterator iterator = map.entrySet().iterator();
         buffer.append('{');

         while(iterator.hasNext()) {
            // The flag skips the comma before the first entry, so an empty map gives "{}".
            if(first) {
               first = false;
            } else {
               buffer.append(',');
            }

            Map.Entry entry = (Map.Entry)iterator.next();
            // Keys of any type are turned into text with String.valueOf before escaping.
            writeEntry(String.valueOf(entry.getKey()), entry.getValue(), buffer);
         }

         buffer.append('}');
         return buffer.toString();
      }
   }

   private static String writeEntry(String key, Object value, StringBuffer buffer) {
      buffer.append('\"');
      if(key == null) {
         buffer.append(LocalizedStrings.strings[292]);
      } else {
         Angles.escape(key, buffer);
      }

      buffer.append('\"').append(':');
      buffer.append(Angles.toJson(value));
      return buffer.toString();
   }

   @Override
   public final String toString() {
      // Because this is a LinkedHashMap, entries appear in the order they were first inserted.
      return toJson(this);
   }
}
