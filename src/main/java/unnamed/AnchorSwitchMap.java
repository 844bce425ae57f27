package unnamed;

/**
 * Maps each Node3 ordinal to its case in EditorScreen's reset of a module's offset: 5 for RIGHT,
 * 6 for BOTTOM, 7 for BOTTOM_LEFT; the other anchors stay 0, the default case.
 */
public final class AnchorSwitchMap {
   public static int[] ordinalMap = new int[Node3.values().length];

   static {
      ordinalMap[Node3.RIGHT.ordinal()] = 5;
      ordinalMap[Node3.BOTTOM.ordinal()] = 6;
      ordinalMap[Node3.BOTTOM_LEFT.ordinal()] = 7;
   }
}
