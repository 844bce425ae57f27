package unnamed;

/**
 * The grass colour table: 256 by 256 colours by temperature and humidity, read from its image by
 * StreamWriteTask when resources load (the foliage table beside it is ColorMap). The fields
 * LoadingScreen.texture and CauldronBlock.screenTitle name this type but are never read.
 */
public final class Texture {
   private static int[] colors = new int[65536];

   /** Takes the table as given; lookups assume 65536 entries. */
   public static void write(int[] table) {
      colors = table;
   }

   /** The same lookup, under the name the grass block (FoliageBiome) calls. */
   public static int getColor(double temperature, double humidity) {
      return lookupColor(temperature, humidity);
   }

   /** Both inputs must lie in 0..1; humidity is scaled by temperature first, as in ColorMap. */
   public static int lookupColor(double temperature, double humidity) {
      humidity *= temperature;
      int tempIndex = (int)((1.0D - temperature) * 255.0D);
      int humidIndex = (int)((1.0D - humidity) * 255.0D);
      return colors[humidIndex << 8 | tempIndex];
   }
}
