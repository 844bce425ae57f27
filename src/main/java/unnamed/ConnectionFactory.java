/*
 * Creates a SpecOptions projectile at the spawn spec's coordinates in the world.
 */
package unnamed;

public final class ConnectionFactory extends AbstractMover {
   @Override
   public final Projectile create(World world, SpawnSpec spec) {
      return new SpecOptions(world, spec.getX(), spec.getY(), spec.getZ());
   }
}
