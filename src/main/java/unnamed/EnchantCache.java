package unnamed;

/**
 * Named only as the type of the unused field EnchantmentHelper.cache; nothing calls it, so it has
 * no members.
 */
public final class EnchantCache {
}
