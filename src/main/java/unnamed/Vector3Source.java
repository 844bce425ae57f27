package unnamed;

/**
 * Three coordinates: x, the middle one (d) and z.
 */
public interface Vector3Source {
   double getX();

   double getD();

   double getZ();
}
