package unnamed;

/**
 * Named only as the type of the unused field StateHolder3.primary; nothing calls it, so it has no
 * members.
 */
public final class PrimaryState {
}
