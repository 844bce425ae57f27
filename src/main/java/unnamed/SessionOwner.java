package unnamed;

/**
 * Named only as the type of the unused field WorldContext.pages; nothing calls it, so it has no
 * members.
 */
public final class SessionOwner {
}
