package unnamed;

/**
 * Maps each StateKind ordinal to the case number BiomeEdgeLayer switches on.
 */
public final class EnumOrdinalMap2 {
   public static final int[] ordinalMap = new int[StateKind.values().length];

   static {
      ordinalMap[StateKind.first.ordinal()] = 1;
      ordinalMap[StateKind.second.ordinal()] = 2;
      ordinalMap[StateKind.third.ordinal()] = 3;
   }
}
