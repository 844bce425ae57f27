package unnamed;

/**
 * Named only as the type of the unused field ItemRegistry.parent; nothing calls it, so it has no
 * members.
 */
public final class ParentNode {
}
