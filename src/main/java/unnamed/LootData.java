package unnamed;

/**
 * Named only as the type of the unused field ObsidianBlock.data; nothing calls it, so it has no
 * members.
 */
public final class LootData {
}
