package unnamed;

/**
 * Named only as the type of the unused field MovingBlockTick.pendingStep; nothing calls it, so it has no
 * members.
 */
public final class StepHolder {
}
