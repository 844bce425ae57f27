/*
 * Static helpers for resources and property files. resolveLocation can move a resource path onto
 * another prefix when Config2 settings allow it. loadProperties derives a properties path from a
 * resource path and loads that file. getFloatProperty and readIndexedFloats then pull float values
 * out of such a Properties object.
 */
package unnamed;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

public final class ConfigLoader {
   private ButtonBinding resourceLocator;
   private PickUpItemGoal cache;
   private SessionData loader;
   
   // Swaps the path prefix and returns the swapped location only if that resource exists
   public static ResourceLocation resolveLocation(ResourceLocation res) {
      if(!Config2.isCustomFontEnabled()) {
         return res;
      } else if(res == null) {
         return res;
      } else if(!Config2.isRemapEnabled()) {
         return res;
      } else {
         String path;
         // Only paths that start with the expected prefix are candidates; any other path returns
         // the original location.
         if(!(path = res.path).startsWith(ConstantKeys.strings[214])) {
            return res;
         } else {
            // The old prefix is cut off and a different prefix is put in front, and the namespace
            // stays the same.
            String suffix = path.substring(ConstantKeys.strings[214].length());
            suffix = ApiStrings.strings[154] + suffix;
            ResourceLocation remapped = new ResourceLocation(res.namespace, suffix);
            if(Config2.hasResource(Config2.getDisplayGlVersion(), remapped)) {
               return remapped;
            } else {
               return res;
            }
         }
      }
   }
   
   public static float getFloatProperty(Properties props, String name, float defVal) {
      String value;
      // A missing key and an unparseable value both give the default value.
      if((value = props.getProperty(name)) == null) {
         return defVal;
      } else {
         float parsed;
         // Float.MIN_VALUE is the parse-failure sentinel, so a property whose text parses to
         // exactly that value also gets a logged warning and the default.
         if((parsed = Config2.parseFloatOr(value, Float.MIN_VALUE)) == Float.MIN_VALUE) {
            Config2.logWarning(ConstantKeys.strings[213] + name + LocalizedStrings.strings[98] + value);
            return defVal;
         } else {
            return parsed;
         }
      }
   }
   
   // Fills the array from keys made of a prefix and an index
   public static void readIndexedFloats(Properties readIndexedBoolean, float[] partialDataWriter) {
      for (Object key : readIndexedBoolean.keySet()) {
         String name = (String)key;
         String prefix = ConstantKeys.strings[212];
         int index;
         float value;
         // A key is used only if its suffix after the prefix parses to an index from 0 to length-1
         // and its value parses to a non-negative float. With a 4-element array, the prefix plus
         // "2" with value "0.5" sets element 2, and the prefix plus "7" is ignored.
         if (name.startsWith(prefix)
               && (index = Config2.parseIntOr(name.substring(prefix.length()), -1)) >= 0
               && index < partialDataWriter.length
               && (value = Config2.parseFloatOr(readIndexedBoolean.getProperty(name), -1.0F)) >= 0.0F) {
            partialDataWriter[index] = value;
         }
      }
   }
   
   public static Properties loadProperties(ResourceLocation cfg) {
      String path = cfg.path;
      Properties props = new Properties();
      // A path without the expected ending returns an empty Properties object and reads no
      // resource.
      if(!path.endsWith(LocalizedStrings.strings[333])) {
         return props;
      } else {
         // The path keeps everything before its ending, and that ending is replaced by the
         // properties-file ending.
         String propsPath = path.substring(0, path.length() - LocalizedStrings.strings[333].length()) + LocalizedStrings.strings[995];

         // The try-with-resources block closes the stream. A null stream, a missing file or an
         // IOException each return the same props object, so callers never get null.
         try (InputStream stream = Config2.openResource(Config2.getDisplayGlVersion(), new ResourceLocation(cfg.namespace, propsPath))) {
            if(stream == null) {
               return props;
            }

            Config2.logMessage(ConstantKeys.strings[211] + propsPath);
            props.load(stream);
            return props;
         } catch (FileNotFoundException e) {
            return props;
         } catch (IOException e) {
            e.printStackTrace();
            return props;
         }
      }
   }
}
