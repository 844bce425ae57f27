/*
 * Builds static tables that map enum ordinals to small case numbers, one for ElementType and one
 * for Node3, filled in static initializers.
 */
package unnamed;

public final class SwitchMapHolder
{
    private LayoutNode node;

    private LayoutGroup group;

    // Maps each ElementType ordinal to its switch case index
    public static int[] switchMap = new int[ElementType.values().length];

    private LayoutState state;

    /**
     * Any constant not assigned keeps the value 0; a NoSuchFieldError for an absent constant is
     * caught, so the remaining entries are still set.
     */
    static
    {
        try { switchMap[ElementType.PRIMARY.ordinal()] = 1; } catch (NoSuchFieldError e) { }
        try { switchMap[ElementType.SECONDARY.ordinal()] = 2; } catch (NoSuchFieldError e) { }
        try { switchMap[ElementType.TERTIARY.ordinal()] = 3; } catch (NoSuchFieldError e) { }
    }

   public static int[] $SwitchMap$Alignment = new int[Node3.values().length];

   static {
      try {
         $SwitchMap$Alignment[Node3.TOP.ordinal()] = 1;
      } catch (NoSuchFieldError e) {
      }

      try {
         $SwitchMap$Alignment[Node3.BOTTOM_LEFT.ordinal()] = 2;
      } catch (NoSuchFieldError e) {
      }

   }
}
