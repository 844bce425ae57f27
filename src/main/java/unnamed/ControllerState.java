package unnamed;

/**
 * Named only as the type of the unused field ModelHolder2.state; nothing calls it, so it has no
 * members.
 */
public interface ControllerState {
}
