package unnamed;

/**
 * Named only as the type of the unused fields ResourceHolder5.material and ParticleSpawner.sprite;
 * nothing calls it, so it has no members.
 */
public final class PositionFlags {
}
