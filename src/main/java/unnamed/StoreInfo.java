package unnamed;

/**
 * Named only as the type of the unused field NamedSerializable.store; nothing calls it, so it has
 * no members.
 */
public final class StoreInfo {
}
