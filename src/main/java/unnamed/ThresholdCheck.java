/*
 * SlotLimit variant that allows an addition only when the superclass allows it and count is
 * greater than 5.
 */
package unnamed;

public final class ThresholdCheck extends SlotLimit {
   @Override
   public final boolean canAdd(int count) {
      return !super.canAdd(count)?false:count > 5;
   }

   public ThresholdCheck(Class type, int min, int max) {
      super(type, min, max);
   }
}
