package unnamed;

/**
 * Named only as the type of the unused field FlameEnchantment.surfaceBlock; nothing calls it, so it has
 * no members.
 */
public final class SurfaceBlock {
}
