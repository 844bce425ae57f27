package unnamed;

/**
 * Named only as the type of the unused field StubItem.property; nothing calls it, so it has no
 * members.
 */
public final class ItemProperty {
}
