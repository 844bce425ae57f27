package unnamed;

/**
 * Named only as the type of the unused field SphereFeature.tag; nothing calls it, so it has no
 * members.
 */
public final class FeatureTag {
}
