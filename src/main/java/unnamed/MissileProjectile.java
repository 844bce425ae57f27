package unnamed;

/**
 * Named only as the type of the unused field ItemListOverlay.scrollState; nothing calls it, so it has no
 * members.
 */
public final class MissileProjectile {
}
