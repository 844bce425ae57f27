package unnamed;

/**
 * Bounds of a count setting: width is the lowest value, height the highest, defaultValue the one
 * it starts at.
 */
public final class TimerSettings {
   public final int width;
   public final int defaultValue;
   public final int height;

   public TimerSettings(int width, int defaultValue, int height) {
      this.width = width;
      this.defaultValue = defaultValue;
      this.height = height;
   }
}
