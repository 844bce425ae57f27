package unnamed;

/**
 * Named only as the type of the unused fields SlotState2.enchantments, TreeFeature2.random and
 * Widget.state; nothing calls it, so it has no members.
 */
public final class ModeIndexMap {
}
