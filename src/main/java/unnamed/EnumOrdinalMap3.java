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
}
