/*
 * Builds a thrown snowball in the given world at the spec's x, y and z.
 */
package unnamed;

public final class ElementFactory extends AbstractMover {
   @Override
   public final Projectile create(World world, SpawnSpec spec) {
      return new ThrownSnowball(world, spec.getX(), spec.getY(), spec.getZ());
   }
}
