/*
 * Quadruped model built with 6 and the scale, adding an inflated 4x3x1 box to the head.
 */
package unnamed;

public final class SmallBoxModel extends QuadrupedModel {
   private PlayerGroup head2;
   private RecordRegistry arm;
   private LayerVisitor body2;

   public SmallBoxModel() {
      this(0.0F);
   }

   public SmallBoxModel(float scale) {
      super(6, scale);
      this.head.setTextureOffset(16, 16).addCubeInflated(-2.0F, 0.0F, -9.0F, 4, 3, 1, scale);
      this.bodyY = 4.0F;
   }
}
