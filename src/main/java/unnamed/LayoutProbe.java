package unnamed;

/**
 * Named only as the type of the unused field DimensionRegistry.probe; nothing calls it, so it has no
 * members.
 */
public final class LayoutProbe {
}
