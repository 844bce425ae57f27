package unnamed;

/**
 * Named only as the type of the unused field Explosion.damageSource; nothing calls it, so it has no
 * members.
 */
public final class ExplosionDamage {
}
