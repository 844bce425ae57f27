/*
 * Holds a double attribute whose values are clamped to a fixed minimum and maximum, with the
 * bounds and the default checked once at construction.
 */
package unnamed;

public final class ClampedDoubleAttribute extends BaseAttribute {
   private ItemStackSlot typeHolder;
   private Angles options;
   public String description;
   private ResourceLoader2 settings;
   private ItemRegistry valueHolder;
   private double minValue;
   private double maxValue;

   @Override
   public final double evaluate(double value) {
      // Out-of-range values snap to the nearest bound; with bounds 0 and 10, -3 gives 0 and 12
      // gives 10.
      if(value < this.minValue) {
         value = this.minValue;
      }

      if(value > this.maxValue) {
         value = this.maxValue;
      }

      return value;
   }

   public ClampedDoubleAttribute(String name, double defaultValue, double min, double max) {
      super(name, defaultValue);
      this.minValue = min;
      this.maxValue = max;
      // Bounds are checked before the default. Equal min and max are accepted.
      if(min > max) {
         throw new IllegalArgumentException(ConstantStrings.strings[871]);
      } else if(defaultValue < min) {
         throw new IllegalArgumentException(ConstantStrings.strings[872]);
      } else if(defaultValue > max) {
         throw new IllegalArgumentException(ConstantStrings.strings[873]);
      }
   }
}
