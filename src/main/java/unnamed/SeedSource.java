package unnamed;

/**
 * Named only as the type of the unused field ChunkGenerator.seedSource; nothing calls it, so it
 * has no members.
 */
public final class SeedSource {
}
