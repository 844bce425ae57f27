/*
 * Loads key=value translation lines for each requested language path from every resource domain
 * and formats lookups with String.format. loadLanguages clears and rebuilds the map, records the
 * load time and then sets usesUnicode when more than a tenth of all translated characters are at
 * or above 256. format falls back to the key itself when no translation exists, so lookups made
 * before a load return keys rather than translated text.
 */
package unnamed;

import com.google.common.base.Splitter;
import com.google.common.collect.Iterables;
import com.google.common.collect.Maps;

import java.io.IOException;
import java.io.InputStream;
import java.util.IllegalFormatException;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import org.apache.commons.io.Charsets;
import org.apache.commons.io.IOUtils;

public final class Language {
   public boolean usesUnicode;
   private ResourceSource source;
   /**
    * limit(2) splits only at the first '=', so "a=b=c" gives key "a" and value "b=c".
    */
   private static Splitter equalsSplitter = Splitter.on('=').limit(2);
   private static Pattern formatPattern = Pattern.compile(ElementStrings.strings[259]);
   public Map translations = Maps.newHashMap();
   /** When the translations were last loaded (milliseconds), so that texts built from them know when to build again. */
   public long loadedAt;
   private SilverfishRenderer loader;

   public final String format(String key, Object[] formatArgs) {
      String pattern;
      if((pattern = (String)this.translations.get(key)) == null) {
         // An unknown key is formatted as its own pattern.
         pattern = key;
      }

      try {
         return String.format(pattern, formatArgs);
      } catch (IllegalFormatException e) {
         return ErrorStrings.strings[736] + pattern;
      }
   }

   /**
    * synchronized keeps two loads from interleaving their clear and put steps.
    */
   public final synchronized void loadLanguages(ResourceLocator context, List paths) {
      this.translations.clear();
      this.loadedAt = System.currentTimeMillis();
      Iterator pathIterator = paths.iterator();

      while(pathIterator.hasNext()) {
         String path = (String)pathIterator.next();
         // Each path is put into a format string to build the location searched in every domain.
         String languagesPath = String.format(CommandMessages.strings[425], path);
         Iterator domainIterator = context.getResourceDomains().iterator();

         while(domainIterator.hasNext()) {
            String domain = (String)domainIterator.next();

            try {
               List resources = context.listResources(new ResourceLocation(domain, languagesPath));
               Iterator resourceIterator = resources.iterator();

               while(resourceIterator.hasNext()) {
                  ResourceLoader3 resource = (ResourceLoader3)resourceIterator.next();
                  InputStream stream = resource.getInputStream();
                  Iterator lineIterator;
                  try {
                     // readLines takes in the whole stream before it is closed, so the line
                     // iterator still works after the close.
                     lineIterator = IOUtils.readLines(stream, Charsets.UTF_8).iterator();
                  } finally {
                     stream.close();
                  }

                  while(lineIterator.hasNext()) {
                     String line = (String)lineIterator.next();
                     String[] parts;
                     // skip empty lines and comments, keep "key=value" entries
                     if(!line.isEmpty() && line.charAt(0) != '#' && (parts = (String[])Iterables.toArray(equalsSplitter.split(line), String.class)) != null && parts.length == 2) {
                        String translationKey = parts[0];
                        // Every match of formatPattern in the value is replaced before storing,
                        // and a key seen again in a later resource overwrites the earlier value.
                        String translationValue = formatPattern.matcher(parts[1]).replaceAll(ElementStrings.strings[257]);
                        this.translations.put(translationKey, translationValue);
                     }
                  }
               }
            } catch (IOException e) {
               ;
            }
         }
      }

      int unicodeChars = 0;
      this.usesUnicode = false;
      int totalChars = 0;
      Iterator valueIterator = this.translations.values().iterator();

      while(valueIterator.hasNext()) {
         String value = (String)valueIterator.next();
         int length;
         totalChars += (length = value.length());

         for(int charIndex = 0; charIndex < length; ++charIndex) {
            if(value.charAt(charIndex) >= 256) {
               ++unicodeChars;
            }
         }
      }

      // With no translations both counts are 0 and 0/0 gives NaN, which compares false, so
      // usesUnicode stays false; 15 such characters out of 100 gives 0.15 and so true.
      this.usesUnicode = (float)unicodeChars / totalChars > 0.1;
   }
}
