/*
 * A block marked visible that reports itself as not solid, not opaque and not a full cube.
 */
package unnamed;

public final class InertEntity extends Block2 {
   private ParticleEntity navigator;
   private NullThrowingThread controller;

   @Override
   public final boolean isSolid() {
      return false;
   }

   public InertEntity(PaletteColor color) {
      super(color);
      this.visible = true;
   }

   @Override
   public final boolean isOpaque() {
      return false;
   }

   @Override
   public final boolean isFullCube() {
      return false;
   }
}
