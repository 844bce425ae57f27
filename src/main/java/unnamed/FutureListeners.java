package unnamed;

/**
 * Named only as the type of the unused field ItemHolder.slot; nothing calls it, so it has no
 * members.
 */
public final class FutureListeners {
}
