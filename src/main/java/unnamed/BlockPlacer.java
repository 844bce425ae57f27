package unnamed;

/**
 * Named only as the type of the unused field SettingsHolder.placer; nothing calls it, so it has no
 * members.
 */
public final class BlockPlacer {
}
