package unnamed;

/**
 * Named only as the type of the unused field FireworkChargeItem.settings; nothing calls it, so it has no
 * members.
 */
public final class DefaultSettings2 {
}
