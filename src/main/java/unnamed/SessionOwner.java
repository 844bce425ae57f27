package unnamed;

/**
 * Named only as the type of the unused field CocoaBlock.pages; nothing calls it, so it has no
 * members.
 */
public final class SessionOwner {
}
