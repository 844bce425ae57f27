package unnamed;

/**
 * Named only as the type of the unused field TreeFeature2.motionZ; nothing calls it, so it has no
 * members.
 */
public final class FeatureSetting {
}
