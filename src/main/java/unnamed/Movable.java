package unnamed;

/**
 * The coordinate getters below redeclare those from Vector3Source, whose middle coordinate is
 * the height; the dispense behaviours read getZ as the x, getX as the height and getY as the z.
 */
public interface Movable extends Vector3Source {
   World getShape();

   /** The world the block stands in, as getShape gives it. */
   default World getWorld() {
      return this.getShape();
   }

   BlockEntity getRenderer();

   int getWidth();

   int getHeight();

   int getDepth();

   int getColor();

   @Override
   double getX();

   double getY();

   @Override
   default double getD() {
      return this.getX();
   }

   @Override
   double getZ();
}
