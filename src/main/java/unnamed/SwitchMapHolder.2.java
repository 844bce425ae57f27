package unnamed;

public final class SwitchMapHolder {
   /**
    * Constants not set below keep the default 0.
    */
   public static int[] $SwitchMap$Alignment = new int[Alignment.values().length];

   static {
      // A missing constant is ignored, leaving its slot at 0.
      try {
         $SwitchMap$Alignment[Alignment.TOP_CENTER.ordinal()] = 1;
      } catch (NoSuchFieldError e) {
      }

      try {
         $SwitchMap$Alignment[Alignment.BOTTOM_LEFT.ordinal()] = 2;
      } catch (NoSuchFieldError e) {
      }

   }
}
