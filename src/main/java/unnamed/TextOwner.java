package unnamed;

/**
 * Named only as the type of the unused field DecoratedText.owner; nothing calls it, so it has no
 * members.
 */
public final class TextOwner {
}
