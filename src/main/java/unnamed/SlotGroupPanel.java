/*
 * A slider button that keeps the OptionType given to its constructor and returns it from getSlots
 * to meet SlotProvider.
 */
package unnamed;

public final class SlotGroupPanel extends SliderButton2 implements SlotProvider {
   private OptionType context = null;
   private EndPortalBlockEntity layout;
   private ThemeSettings renderer;
   private WorkerThread getContext;
   private Shape width3;
   private MruFileManager slots;

   @Override
   public final OptionType getSlots() {
      return this.context;
   }

   public SlotGroupPanel(int x, int y, int width3, OptionType context) {
      super(x, y, width3, context);
      this.context = context;
   }
}
