/*
 * Stores numeric values in one static map from string keys to boxed Integers or Floats. The pair
 * and triple setters split one base key into component keys by appending a separator and a suffix.
 * Each derived key is kept in a cache per suffix, so a given key string is built only once.
 * putIntPair and putFloatTriple use the same suffixes and caches, so their first two components
 * share value slots. lookup reads any key back, and clear drops the values but keeps the
 * derived-key caches.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public final class DimensionRegistry {
   private static Map<String, String> sizeKeys;
   private static Map<String, String> paddingKeys;
   private static Map<String, String> radiusKeys;
   private LayoutHandle handle;
   private static Map<String, String> xKeys;
   private ItemStatTable sink;
   private LayoutDelegate delegate;
   private static Map<String, String> heightKeys;
   private ArmorItem helper;
   private LayoutProbe probe;
   /**
    * Values are written as Integer or Float depending on the setter, so callers of lookup get a
    * Number and must convert it themselves.
    */
   private static Map<String, Number> values;
   private LayoutTimer timer;
   private static Map<String, String> gapKeys;

   public static void putIntPair(String key, int first, int second) {
      // Each component is written under its own derived key, so lookup needs the combined key and
      // not the base key.
      putInt(cachedKey(key, LocalizedStrings.strings[538], xKeys), first);
      putInt(cachedKey(key, LocalizedStrings.strings[927], heightKeys), second);
   }

   // Builds the combined key once per base key and remembers it in the given cache.
   private static String cachedKey(String key, String suffix, Map<String, String> cache) {
      String cached;
      // The cache is keyed by the base key alone, so each cache must always be paired with the
      // same suffix, or a stale combination would be returned.
      if((cached = cache.get(key)) != null) {
         return cached;
      } else {
         String combined = key + LocalizedStrings.strings[118] + suffix;
         cache.put(key, combined);
         return combined;
      }
   }

   public static void putFloat(String key, float value) {
      values.put(key, Float.valueOf(value));
   }

   public static void putFloatTriple(String key, float first, float second, float third) {
      putFloat(cachedKey(key, LocalizedStrings.strings[538], xKeys), first);
      putFloat(cachedKey(key, LocalizedStrings.strings[927], heightKeys), second);
      putFloat(cachedKey(key, LocalizedStrings.strings[928], paddingKeys), third);
   }

   public static Number lookup(String key) {
      // Returns null for a key that was never put or that was removed by clear.
      return values.get(key);
   }

   public static void putInt(String key, int value) {
      values.put(key, Integer.valueOf(value));
   }

   public static void clear() {
      // Only the values are dropped; derived keys depend only on base key and suffix, so the
      // caches stay valid.
      values.clear();
   }

   public static void putKeyedFloats(String key, float first, float second, float third) {
      // This uses three caches of its own, so its keys never collide in a cache with the x, height
      // and padding ones.
      putFloat(cachedKey(key, ApiStrings.strings[58], sizeKeys), first);
      putFloat(cachedKey(key, StringConstants.stringTable[573], gapKeys), second);
      putFloat(cachedKey(key, FallbackStrings.stringTable[913], radiusKeys), third);
   }

   static {
      // All maps are created in the static initializer, before any static method of the class can
      // run.
      xKeys = new HashMap();
      heightKeys = new HashMap();
      paddingKeys = new HashMap();
      sizeKeys = new HashMap();
      gapKeys = new HashMap();
      radiusKeys = new HashMap();
      values = new HashMap();
   }
}
