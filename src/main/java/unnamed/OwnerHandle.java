package unnamed;

/**
 * Named only as the type of the unused field DamageEnchantment.owner; nothing calls it, so it has no
 * members.
 */
public final class OwnerHandle {
}
