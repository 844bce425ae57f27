/*
 * A Block2 with a given palette color that reports itself as not opaque.
 */
package unnamed;

public final class NoStackEffect extends Block2 {
   @Override
   public final boolean isOpaque() {
      return false;
   }

   public NoStackEffect(PaletteColor color) {
      super(color);
   }
}
