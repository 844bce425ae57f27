package unnamed;

/**
 * The coordinate getters below redeclare those from Positioned.
 */
public interface Movable extends Positioned {
   World getShape();

   BlockEntity getRenderer();

   int getWidth();

   int getHeight();

   int getDepth();

   int getColor();

   @Override
   double getX();

   @Override
   double getY();

   @Override
   double getZ();
}
