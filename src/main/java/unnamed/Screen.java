package unnamed;

/**
 * Named only as the type of fields nothing reads (ServerListWidget.labelHolder,
 * ChunkSpawnRule.screen); it has no members.
 */
public final class Screen {
}
