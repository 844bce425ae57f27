/*
 * Menu entry that shows the JVM's used heap as a whole-number percentage of the maximum heap, with
 * default bounds of 0, 50 and 100.
 */
package unnamed;

public final class MemoryUsageSection extends MenuScreen {
   public MemoryUsageSection() {
      super(ApiStrings.strings[904], ApiStrings.strings[905]);
      this.pages = ApiStrings.strings[906];
   }

   @Override
   public final String getLabel() {
      return ApiStrings.strings[907];
   }

   // Used heap as a percentage of the maximum heap size.
   @Override
   public final String getDefaultText() {
      // Integer division truncates: with 512 MB total, 128 MB free and 1024 MB max, 384 * 100 /
      // 1024 gives 37, not 37.5.
      return (Runtime.getRuntime().totalMemory() - Runtime.getRuntime().freeMemory()) * 100L
              / Runtime.getRuntime().maxMemory() + LocalizedStrings.strings[124];
   }

   @Override
   public final TimerSettings createDefaultBounds() {
      return new TimerSettings(0, 50, 100);
   }

   @Override
   public final String getText() {
      long l;
      // Returns null when checkCapacity reports true for the title widget, the current percentage
      // and the content; otherwise it returns the percentage text.
      if (this.checkCapacity(this.titleWidget, (int)(l = (Runtime.getRuntime().totalMemory() - Runtime.getRuntime().freeMemory())
              * 100L / Runtime.getRuntime().maxMemory()), this.contentWidget.content)) {
         return null;
      } else {
         return l + LocalizedStrings.strings[124];
      }
   }

   @Override
   public final String getDisplayName() {
      return ApiStrings.strings[908];
   }
}
