package unnamed;

/**
 * Named only as the type of the unused field SerializableEntry.lock; nothing calls it, so it has
 * no members.
 */
public final class LockState {
}
