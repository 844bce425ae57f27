package unnamed;

public final class StyledElement extends StateHolder8 {
   public int depth;
   private StyleMode mode;
   private StyleRenderer renderer;
   public Enchantment style;
   private TooltipRenderer theme;
   private MulticastListener layout;

   /**
    * The id indexes Enchantment.enchantments. An empty slot gives null and fails when its level is read.
    */
   public StyledElement(int styleId, int depth) {
      this(Enchantment.enchantments[styleId], depth);
   }

   public StyledElement(Enchantment style, int depth) {
      // The parent state takes the style's level.
      super(style.level);
      this.style = style;
      this.depth = depth;
   }
}
