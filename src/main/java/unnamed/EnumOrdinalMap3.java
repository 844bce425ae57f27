package unnamed;

public final class EnumOrdinalMap3 {
   public static int[] ordinalIndex = new int[ArrowState.values().length];

   static {
      // A missing constant leaves its slot at 0 instead of failing class init.
      try {
         ordinalIndex[ArrowState.IN_GROUND.ordinal()] = 1;
      } catch (NoSuchFieldError e) {
      }

      try {
         ordinalIndex[ArrowState.IN_AIR.ordinal()] = 2;
      } catch (NoSuchFieldError e) {
      }

   }

   /**
    * The two states this table numbers 1 and 2. The top-level ArrowState, which this file names,
    * is the resource pack list's arrow enum without them, and no switch in the tree reads the table,
    * so the states are declared here, where they shadow that enum.
    */
   public enum ArrowState {
      IN_GROUND, IN_AIR
   }
}
