package unnamed;

public final class ConnectionFactory extends AbstractMover {
   @Override
   public final Projectile createEntity(World world, SpawnSpec spec) {
      return new ChickenEntity(world, spec.getX(), spec.getY(), spec.getZ());
   }
}
