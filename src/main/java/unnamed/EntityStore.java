package unnamed;

/**
 * Named only as the type of the unused field EnderPearlItem.entityStore; nothing calls it, so
 * it has no members.
 */
public final class EntityStore {
}
