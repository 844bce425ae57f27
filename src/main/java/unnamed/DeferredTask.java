/*
 * Extends SlotContainer2 so that each reverse() runs the inherited reversal first and then passes
 * this instance to the stored listener's onReversed.
 */
package unnamed;

public final class DeferredTask extends SlotContainer2 {
   private NameContainer listener;

   @Override
   public final void reverse() {
      super.reverse();
      listener.onReversed(this);
   }

   public DeferredTask(NameContainer listener, String name, boolean invertedX, int layer) {
      super(name, invertedX, layer);
      this.listener = listener;
   }
}
