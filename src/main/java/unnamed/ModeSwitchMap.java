/*
 * Builds a table from PathNavigator2 ordinals to case numbers 1 to 6, filled once when the class
 * loads. Each assignment has its own try that swallows NoSuchFieldError, so a missing constant
 * leaves its slot at 0 while the others are still set.
 */
package unnamed;

public final class ModeSwitchMap {
   private SelectableEntity lifecycle;
   /**
    * The table is sized from values().length. Any constant not assigned below maps to 0.
    */
   public static int[] ordinalMap = new int[PathNavigator2.values().length];
   private net.minecraft.client.main.IlllIIlIIlIIllIlIIIlllIlI mainArgs;

   // Maps enum ordinals to switch case indices
   static {
      try {
         ordinalMap[PathNavigator2.ONE.ordinal()] = 1;
      } catch (NoSuchFieldError e) {
      }

      try {
         ordinalMap[PathNavigator2.TWO.ordinal()] = 2;
      } catch (NoSuchFieldError e) {
      }

      try {
         ordinalMap[PathNavigator2.THREE.ordinal()] = 3;
      } catch (NoSuchFieldError e) {
      }

      try {
         ordinalMap[PathNavigator2.FOUR.ordinal()] = 4;
      } catch (NoSuchFieldError e) {
      }

      try {
         ordinalMap[PathNavigator2.FIVE.ordinal()] = 5;
      } catch (NoSuchFieldError e) {
      }

      try {
         ordinalMap[PathNavigator2.SIX.ordinal()] = 6;
      } catch (NoSuchFieldError e) {
      }
   }
}
