package unnamed;

/**
 * Named only as the type of the unused field ToggleOutcome.state; nothing calls it, so it has no
 * members.
 */
public final class ToggleState {
}
