package unnamed;

/**
 * Named only as the type of the unused field LootBonusEnchantment.mode; nothing calls it, so it has no
 * members.
 */
public final class LevelMode {
}
