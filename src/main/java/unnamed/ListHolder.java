package unnamed;

/**
 * Named only as the type of the unused field EmptyListIterator3.list; nothing calls it, so it has
 * no members.
 */
public final class ListHolder {
}
