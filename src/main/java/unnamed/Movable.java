package unnamed;

/**
 * The coordinate getters below redeclare those from Vector3Source, whose middle coordinate is
 * the height.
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
      return this.getY();
   }

   @Override
   double getZ();
}
