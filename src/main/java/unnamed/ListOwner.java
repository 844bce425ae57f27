package unnamed;

/**
 * Named only as the type of the unused field EmptyListIterator4.owner; nothing calls it, so it has
 * no members.
 */
public final class ListOwner {
}
