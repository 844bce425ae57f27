package unnamed;

/**
 * Named only as the type of the unused field MessageLog.owner; nothing calls it, so it has no
 * members.
 */
public final class LogOwner {
}
