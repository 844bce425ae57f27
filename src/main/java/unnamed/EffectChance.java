package unnamed;

/**
 * Named only as the type of the unused field PotionItem2.effectChance; nothing calls it, so it has
 * no members.
 */
public final class EffectChance {
}
