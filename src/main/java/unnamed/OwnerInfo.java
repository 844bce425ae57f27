package unnamed;

/**
 * Named only as the type of the unused field NamedSerializable.owner; nothing calls it, so it has
 * no members.
 */
public final class OwnerInfo {
}
