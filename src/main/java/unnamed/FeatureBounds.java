package unnamed;

/**
 * Named only as the type of the unused field RandomScatterGenerator.featureBounds; nothing calls
 * it, so it has no members.
 */
public final class FeatureBounds {
}
