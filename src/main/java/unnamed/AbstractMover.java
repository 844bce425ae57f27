package unnamed;

/**
 * What a dispenser does with a throwable item: instead of dropping it, it launches the
 * projectile that create builds at the spawn point, along the dispenser's facing. The click
 * comes from ParticleSpawner4.
 */
public abstract class AbstractMover extends ParticleSpawner4 {

   /** Builds the projectile at the spawn point in front of the dispenser. */
   public abstract Projectile create(World world, SpawnSpec spec);

   @Override
   public ItemStack2 emitParticle(Movable source, ItemStack2 stack) {
      World world = source.getShape();
      // The low three bits of the dispenser's metadata are its facing, in side order (Direction).
      Direction facing = Direction.values()[(source.getDepth() & 7) % 6];
      Projectile projectile = this.create(world, DispenserBlock.createSpawn(source));
      // Aimed a little upwards, so it flies along the facing on a slight arc.
      projectile.shoot(facing.xStep, facing.yStep + 0.1F, facing.zStep, this.getSpeed(), this.getOffset());
      world.addEntity((Entity)projectile);
      // One item is used for each shot.
      stack.split(1);
      return stack;
   }

   /** How widely the shot scatters. */
   public float getOffset() {
      return 6.0F;
   }

   /** How fast the shot leaves the dispenser. */
   public float getSpeed() {
      return 1.0F;
   }
}
