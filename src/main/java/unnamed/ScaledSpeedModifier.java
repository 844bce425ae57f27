/*
 * Spawns a ThrownExpBottle at the spec's coordinates, with half the parent's offset and 1.25 times
 * its speed.
 */
package unnamed;

public final class ScaledSpeedModifier extends AbstractMover {
    @Override
    public final Projectile create(World spawnParams, SpawnSpec world) {
        return new ThrownExpBottle(spawnParams, world.getX(), world.getY(), world.getZ());
    }

    @Override
    public final float getOffset() {
        return super.getOffset() * 0.5F;
    }

    @Override
    public final float getSpeed() {
        return super.getSpeed() * 1.25F;
    }

}
