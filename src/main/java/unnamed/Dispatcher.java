package unnamed;

/**
 * Named only as the type of the unused field Angles.dispatcher; nothing calls it, so it has no
 * members.
 */
public final class Dispatcher {
}
