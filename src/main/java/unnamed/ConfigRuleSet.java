/*
 * Decides whether a path matches a set of config conditions. A set built from locations holds only
 * rules, which each need a present resource. A set built from properties holds only criteria,
 * numbered entries that each must resolve the path. matches checks criteria first, then rules, and
 * fails on the first miss. It also fails with a warning if neither array is set.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Properties;

public final class ConfigRuleSet {
   private String description;
   private TextEditor provider;
   public ArrayResolver[] criteria = null;
   public ResourceLocation[] rules = null;
   private String name;

   public final boolean matches(String path) {
      // With neither array set there is nothing to test, so the path is rejected with a warning
      // rather than accepted.
      if (this.rules == null && this.criteria == null) {
         ConfigFlags.logWarning(ConfigStrings.strings[117] + path);
         return false;
      } else {
         ArrayResolver criterion;
         ResourceLocation location;
         // The first criterion that does not resolve the path ends the check with false.
         if (this.criteria != null) {
            for(int i = 0; i < this.criteria.length; ++i) {
               if (!(criterion = this.criteria[i]).resolve(path)) {
                  return false;
               }
            }
         }

         // The first missing location is logged by its path and fails the match.
         if (this.rules != null) {
            for(int i = 0; i < this.rules.length; ++i) {
               if (!ConfigFlags.isPresent(location = this.rules[i])) {
                  StringBuilder builder = (new StringBuilder()).append(ResourceStrings.strings[362]);
                  ConfigFlags.logWarning(builder.append(location.path).toString());
                  return false;
               }
            }
         }

         return true;
      }
   }

   /**
    * Rule-only set: criteria stays null, so matches checks just that each location is present.
    */
   public ConfigRuleSet(String path, ResourceLocation[] locations) {
      new SelectionParser(ConfigStrings.strings[105]);
      SelectionParser.setPath(path);
      SelectionParser.parse(path);
      this.rules = locations;
   }

   /**
    * Reads numbered keys, each a base key plus suffix n, for n from 1 up to the total property
    * count. Index n yields an entry only if its base key is set. With 3 properties, only suffixes
    * 1 to 3 are read, so numbering beyond the count is never seen.
    */
   private ArrayResolver[] loadEntries(Properties properties, String path, ResourceLocation location, SelectionParser parser) {
      ArrayList entries = new ArrayList();
      int count = properties.size();

      for(int i = 0; i < count; ++i) {
         int index = i + 1;
         String value;
         if ((value = properties.getProperty(ConfigStrings.strings[106] + index)) != null) {
            int[] primaryIds = parser.parseInts(value);
            int[] secondaryIds = parser.parseInts(properties.getProperty(ConfigStrings.strings[107] + index));
            Biome[] biomes = parser.parseBiomes(properties.getProperty(ConfigStrings.strings[108] + index));
            FrameArray frames;
            // With no frame list, a single range is built from optional min and max values. If
            // both are absent, frames stays null.
            if ((frames = parser.parseFrames(properties.getProperty(ConfigStrings.strings[109] + index))) == null) {
               String minValue = properties.getProperty(ConfigStrings.strings[112] + index);
               String maxValue = properties.getProperty(ConfigStrings.strings[113] + index);
               if (minValue == null && maxValue == null) {
                  frames = null;
               } else {
                  // A missing end defaults to 0 for min or 256 for max. An unparsable value
                  // becomes -1 through parseIntOr and is rejected with a warning. For example,
                  // min=5 with no max gives the range 5 to 256.
                  int min = 0;
                  if (minValue != null && (min = ConfigFlags.parseIntOr(minValue, -1)) < 0) {
                     ConfigFlags.logWarning(ConfigStrings.strings[114] + minValue);
                     frames = null;
                  } else {
                     int max = 256;
                     if (maxValue != null && (max = ConfigFlags.parseIntOr(maxValue, -1)) < 0) {
                        ConfigFlags.logWarning(ConfigStrings.strings[115] + maxValue);
                        frames = null;
                     } else if (max < 0) {
                        ConfigFlags.logWarning(ConfigStrings.strings[116] + minValue + SharedStrings.strings[291] + maxValue);
                        frames = null;
                     } else {
                        FrameArray range;
                        (range = new FrameArray()).add(new IntRange(min, max));
                        frames = range;
                     }
                  }
               }
            }

            NamePair namePair = SelectionParser.parseNamePair(SharedStrings.strings[389], properties.getProperty(ConfigStrings.strings[110] + index));
            FormattedText[] keywords = parser.parseKeywords(properties.getProperty(ConfigStrings.strings[111] + index));
            ArrayResolver entry;
            // The entry is kept only if it already resolves the given path, so the result holds
            // just the criteria this path satisfies.
            if ((entry = new ArrayResolver(location, index, primaryIds, secondaryIds, biomes, frames, namePair, keywords)).resolve(path)) {
               entries.add(entry);
            }
         }
      }

      // With no kept entries this is an empty array, not null, so matches then skips the warning
      // and passes on criteria.
      return (ArrayResolver[])entries.toArray(new ArrayResolver[entries.size()]);
   }

   /**
    * Criteria-only set built from properties. rules stays null.
    */
   public ConfigRuleSet(Properties properties, String path, ResourceLocation location) {
      SelectionParser parser = new SelectionParser(ConfigStrings.strings[105]);
      SelectionParser.setPath(path);
      SelectionParser.parse(path);
      this.criteria = this.loadEntries(properties, path, location, parser);
   }
}
