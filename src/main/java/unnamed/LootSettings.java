package unnamed;

/**
 * Named only as the type of the unused field ObsidianBlock.settings; nothing calls it, so it has no
 * members.
 */
public final class LootSettings {
}
