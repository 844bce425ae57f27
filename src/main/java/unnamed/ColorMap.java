/*
 * Keeps a replaceable 65536-entry colour table indexed by temperature and humidity, and returns
 * three fixed colour values.
 */
package unnamed;

public final class ColorMap {

   private static int[] colorData = new int[65536];
   private ColorSource source;

   public static int getFixedColorOne() {
      return 6396257;
   }

   public static int getFixedColorTwo() {
      return 4764952;
   }

   // Looks up a colour in the 256x256 table by temperature and humidity.
   public static int lookupColor(double temperature, double humidity) {
      // Humidity is scaled by temperature first. For example, temperature 1.0 and humidity 0.5
      // give tempIndex 0 and humidIndex 127, so the result is entry 127 << 8 = 32512. Indices stay
      // within 0..65535 only for inputs in 0..1.
      humidity = humidity * temperature;
      int tempIndex = (int)((1.0D - temperature) * 255.0D);
      int humidIndex = (int)((1.0D - humidity) * 255.0D);
      return colorData[humidIndex << 8 | tempIndex];
   }

   public static void setColorMap(int[] palette) {
      // Later lookups read this array directly, so it needs 65536 entries to cover the full index
      // range.
      colorData = palette;
   }

   public static int getFixedColorThree() {
      return 8431445;
   }
}
