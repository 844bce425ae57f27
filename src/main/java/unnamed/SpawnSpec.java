package unnamed;

/**
 * The point a dispenser puts what it dispenses: just outside the face it looks out of.
 */
public final class SpawnSpec
{
   private final double x;
   private final double y;
   private final double z;

   public SpawnSpec(double x, double y, double z)
   {
      this.x = x;
      this.y = y;
      this.z = z;
   }

   public final double getX()
   {
      return this.x;
   }

   public final double getY()
   {
      return this.y;
   }

   public final double getZ()
   {
      return this.z;
   }
}
