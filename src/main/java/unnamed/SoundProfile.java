package unnamed;

/**
 * Named only as the type of the unused field CraftingTableBlock.soundProfile; nothing calls it, so it
 * has no members.
 */
public interface SoundProfile {
}
