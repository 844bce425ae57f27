package unnamed;

/**
 * Only ever the type of a field that nothing reads (ItemEntity.owner); it declares no members.
 */
public final class EntityInfo {
}
