package unnamed;

/**
 * Named only as the type of the unused field TrackedNode.parent; nothing calls it, so it has no
 * members.
 */
public final class NodeContainer {
}
