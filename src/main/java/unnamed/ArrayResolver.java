/*
 * Resolves a base texture location into a list of numbered variant locations, then picks one of
 * them per seed. resolve must run first: it fills the resolved array, checks that each variant
 * exists, and turns the optional counts into a cumulative table with a total. select then uses
 * that table for a weighted pick, or a plain modulo pick when no counts were given. Until
 * resolution has produced entries, select returns its fallback.
 */
package unnamed;

public final class ArrayResolver {

   /**
    * Returns fallback while resolved is null or empty. With counts, roll is seed modulo
    * totalWeight and the first cumulative entry above roll wins: counts {2,3} give cumulative
    * {2,5}, so seed 7 rolls 2 and picks index 1. Without counts, the index is seed modulo the
    * resolved length.
    */
   public final ResourceLocation select(ResourceLocation fallback, int seed) {
      if (this.resolved != null && this.resolved.length != 0) {
         int index = 0;
         if (this.counts != null) {
            int roll = seed % this.totalWeight;

            for (int i = 0; i < this.cumulative.length; i++) {
               // When every count was zero, totalWeight was forced to 1, so roll is 0, no entry
               // exceeds it, and index stays 0.
               if (this.cumulative[i] > roll) {
                  index = i;
                  break;
               }
            }
         } else {
            index = seed % this.resolved.length;
         }

         return this.resolved[index];
      } else {
         return fallback;
      }
   }

   public ArrayResolver(
      ResourceLocation location, int settingsIndex, int[] rawWeights, int[] counts, Biome[] weights, FrameArray spriteFrames, NamePair pattern, FormattedText[] texts
   ) {
      this.rawWeights = null;
      this.resolved = null;
      this.counts = null;
      this.weights = null;
      this.spriteFrames = null;
      this.pattern = null;
      this.cumulative = null;
      this.totalWeight = 1;
      this.texts = null;
      this.posY = location;
      // settingsIndex is read only by the warning for empty rawWeights.
      this.ClientSettings = settingsIndex;
      this.rawWeights = rawWeights;
      this.counts = counts;
      this.weights = weights;
      this.spriteFrames = spriteFrames;
      this.pattern = pattern;
      this.texts = texts;
   }

   /**
    * Returns true at once once resolved is set, so later calls do no work. Logs a warning and
    * returns false when rawWeights is null or empty, the base path can't be derived, a variant
    * file is missing, or a count is negative.
    */
   public final boolean resolve(String propertiesName) {
      if (this.rawWeights != null && this.rawWeights.length != 0) {
         if (this.resolved != null) {
            return true;
         } else {
            this.resolved = new ResourceLocation[this.rawWeights.length];
            ResourceLocation basePath = MobTextureLoader.toEntityTexturePath(this.posY);
            if (basePath == null) {
               Config2.logWarning(LogStrings.messages[793] + this.posY.path);
               return false;
            } else {
               for (int i = 0; i < this.resolved.length; i++) {
                  int variant = this.rawWeights[i];
                  // Entries of 1 or less reuse the base location itself; higher entries name a
                  // numbered variant of the base path, which must exist on disk.
                  if (variant <= 1) {
                     this.resolved[i] = this.posY;
                  } else {
                     ResourceLocation location = MobTextureLoader.numberedVariant(basePath, variant);
                     if (location == null) {
                        Config2.logWarning(LogStrings.messages[793] + this.posY.path);
                        return false;
                     }

                     if (!Config2.exists(location)) {
                        Config2.logWarning(ConstantStrings.strings[362] + location.path);
                        return false;
                     }

                     this.resolved[i] = location;
                  }
               }

               // counts is made the same length as resolved: extra entries are dropped, and
               // missing ones are filled with Averager.average of the given counts.
               if (this.counts != null) {
                  if (this.counts.length > this.resolved.length) {
                     Config2.logWarning(LogStrings.messages[794] + propertiesName);
                     int[] trimmed = new int[this.resolved.length];
                     System.arraycopy(this.counts, 0, trimmed, 0, trimmed.length);
                     this.counts = trimmed;
                  }

                  if (this.counts.length < this.resolved.length) {
                     Config2.logWarning(LogStrings.messages[795] + propertiesName);
                     int[] extended = new int[this.resolved.length];
                     System.arraycopy(this.counts, 0, extended, 0, this.counts.length);
                     int average = Averager.average(this.counts);

                     for (int j = this.counts.length; j < extended.length; j++) {
                        extended[j] = average;
                     }

                     this.counts = extended;
                  }

                  // cumulative holds running sums, e.g. counts {1,0,4} give {1,1,5} and total 5; a
                  // zero count makes its variant unreachable in select, since roll 1 skips index 1
                  // and lands on index 2.
                  this.cumulative = new int[this.counts.length];
                  int total = 0;

                  for (int i = 0; i < this.counts.length; i++) {
                     if (this.counts[i] < 0) {
                        Config2.logWarning(LogStrings.messages[796] + this.counts[i]);
                        return false;
                     }

                     total += this.counts[i];
                     this.cumulative[i] = total;
                  }

                  this.totalWeight = total;
                  // A zero total is replaced by 1 so the modulo in select never divides by zero.
                  if (this.totalWeight <= 0) {
                     Config2.logWarning(LogStrings.messages[797] + total);
                     this.totalWeight = 1;
                  }
               }

               // This is a reference comparison with the shared EMPTY_TEXTS value, not an
               // element-wise check.
               if (this.texts == SelectionParser.EMPTY_TEXTS) {
                  Config2.logWarning(LogStrings.messages[798] + propertiesName);
                  return false;
               } else {
                  return true;
               }
            }
         }
      } else {
         Config2.logWarning(LogStrings.messages[799] + this.ClientSettings);
         return false;
      }
   }

   private ResourceLocation posY = null;
   private int ClientSettings;
   private int[] rawWeights = null;
   private int[] counts = null;
   public Biome[] weights = null;
   public FrameArray spriteFrames = null;
   public NamePair pattern = null;
   public FormattedText[] texts = null;

   private ResourceLocation[] resolved = null;
   private int totalWeight = 1;
   private int[] cumulative = null;

   private FrameArray frames;
   private StainedGlassPaneBlock textureSet;
   private SpriteInfo spriteInfo;
   private TextureProperties properties;
}
