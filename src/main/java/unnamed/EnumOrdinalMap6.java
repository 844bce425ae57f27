package unnamed;

/**
 * Named only as the type of the unused field LeavesBlockItem.stackCache; nothing calls it, so it
 * has no members.
 */
public final class EnumOrdinalMap6 {
}
