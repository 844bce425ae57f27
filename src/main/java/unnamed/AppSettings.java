/*
 * Loads application settings lazily from a properties file in the directory named by a system
 * property, with two built-in entries as defaults. It also offers helpers that read integer
 * settings, format milliseconds as seconds and cut long text. The static initializer reads the
 * length limit through getIntProperty, so the first load of the class already reads the file.
 */
package unnamed;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.NumberFormat;
import java.util.Properties;

public abstract class AppSettings {
   private static String suiteName;
   private static Properties properties;
   private static int maxLength;
   private StatusFormatter parent;
   public boolean enabled;
   private BipedModel loader;
   private static boolean initialized;
   private Angles listener;

   static {
      suiteName = "suite";
      maxLength = 500;
      initialized = true;
      maxLength = getIntProperty(StringTable3.strings[55], maxLength);
   }

   public static Properties getProperties() {
      // The first call fills the built-in entries and then tries the file. If the file cannot be
      // opened, only the built-in entries remain.
      if (properties == null) {
         (properties = new Properties()).put(StringTable3.strings[36], StringTable2.strings[130]);
         properties.put(StringTable3.strings[37], StringTable2.strings[130]);
         InputStream stream = null;

         try {
            String directory = System.getProperty(StringTable2.strings[316]);
            stream = new FileInputStream(new File(directory, StringTable3.strings[45]));
            // the built-in values become the defaults of the loaded file
            properties = new Properties(getProperties());
            properties.load(stream);
         } catch (IOException e) {
         } finally {
            try {
               if (null != stream) {
                  stream.close();
               }
            } catch (IOException closeError) {
            }

         }
      }

      return properties;
   }

   public static String formatSeconds(long millis) {
      // Divides by 1000 before formatting, so 1500 becomes 1.5 in the default locale's number
      // style.
      return NumberFormat.getInstance().format(millis / 1000.0D);
   }

   public static int getIntProperty(String key, int fallback) {
      String value;
      // A missing key returns fallback, and so does a value that is not a decimal int: "abc" with
      // fallback 500 gives 500.
      if ((value = getProperties().getProperty(key)) == null) {
         return fallback;
      } else {
         try {
            fallback = Integer.parseInt(value);
         } catch (NumberFormatException e) {
         }

         return fallback;
      }
   }

   public static String truncate(String text) {
      // A maxLength of -1 turns cutting off. With 500, a 600-character text keeps its first 500
      // characters plus a suffix.
      if (maxLength != -1 && text.length() > maxLength) {
         text = text.substring(0, maxLength) + StringTable2.strings[308];
      }

      return text;
   }
}
