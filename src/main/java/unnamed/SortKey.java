package unnamed;

/**
 * Named only as the type of the unused field SortedNode.sortKey; nothing calls it, so it has no
 * members.
 */
public interface SortKey {
}
