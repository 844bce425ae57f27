package unnamed;

/**
 * Named only as the type of the unused fields SphereFeature.sourceState and StateHolder3.source;
 * nothing calls it, so it has no members.
 */
public final class StateSource {
}
