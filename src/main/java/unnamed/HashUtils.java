/*
 * Works out hash-table sizes and mixes hash values. tableCapacity divides the expected entry count
 * by the load factor and rounds up to a power of two with nextPowerOfTwo. spreadHash scrambles an
 * int hash so its low bits also depend on its high bits. bucketIndex returns ceil(capacity *
 * loadFactor), capped at capacity - 1.
 */
package unnamed;

public final class HashUtils {
   private static int GOLDEN_RATIO = -1640531527;
   private static int SEED_SALT = 340573321;
   private static long GOLDEN_SEED = -7046029254386353131L;
   private static long DEFAULT_SEED = -1018231460777725123L;
   private static Object lock;
   private OptionsScreen2 optionsScreen;
   private TextEditScreen textEditScreen;

   static {
      new Object();
   }

   /**
    * For example, capacity 16 and load factor 0.75 give ceil(12) = 12. A load factor of 1 would
    * give 16, which is capped to 15.
    */
   public static int bucketIndex(int capacity, float loadFactor) {
      return Math.min((int)Math.ceil((double)((float)capacity * loadFactor)), capacity - 1);
   }

   public static long nextPowerOfTwo(long val) {
      if (val == 0L) {
         return 1L;
      } else {
         // Smear the highest set bit into all lower bits, then step up to the next power of two.
         --val;
         val |= val >> 1;
         val |= val >> 2;
         val |= val >> 4;
         val |= val >> 8;
         val |= val >> 16;
         val |= val >> 32;
         return val + 1L;
      }
   }

   public static int spreadHash(int hash) {
      // Golden-ratio multiply, then fold the high bits into the low ones.
      hash *= -1640531527;
      return hash ^ hash >>> 16;
   }

   public static int tableCapacity(int expectedEntryCount, float loadFactor) {
      // For example, 10 entries at 0.75 give ceil(13.33) = 14, which rounds up to 16. The result
      // is never below 2.
      long baseTableCapacity = Math.max(2L, nextPowerOfTwo((long)Math.ceil((double)((float)expectedEntryCount / loadFactor))));
      // Any capacity above 2^30 throws instead of being cast to int.
      if (baseTableCapacity > 1073741824L) {
         throw new IllegalArgumentException(StringPool.strings[392] + expectedEntryCount + StringPool.strings[393] + loadFactor + StringTable2.strings[23]);
      } else {
         return (int)baseTableCapacity;
      }
   }
}
