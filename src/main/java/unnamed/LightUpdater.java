package unnamed;

/**
 * Named only as the type of the unused field ChunkColumn.lightUpdater; nothing calls it, so it has no
 * members.
 */
public final class LightUpdater {
}
