package unnamed;

/**
 * Named only as the type of the unused fields AnimationState.curve, ModulatedEnvelope.curve;
 * nothing calls it, so it has no members.
 */
public final class Curve {
}
