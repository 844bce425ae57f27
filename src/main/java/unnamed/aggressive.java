package unnamed;

/**
 * Only ever the type of a field that nothing reads (CustomMobEntity.mode); it declares no members.
 */
public final class aggressive {
}
