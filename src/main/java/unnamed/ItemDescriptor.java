package unnamed;

/**
 * Named only as the type of the unused field ItemKind.descriptor; nothing calls it, so it has no
 * members.
 */
public final class ItemDescriptor {
}
