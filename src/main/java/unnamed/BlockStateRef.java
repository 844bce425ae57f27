package unnamed;

/**
 * Named only as the type of the unused field SphereFeature.blockState; nothing calls it, so it has
 * no members.
 */
public final class BlockStateRef {
}
