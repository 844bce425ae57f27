package unnamed;

/**
 * Named only as the type of the unused fields ChunkHolder.owner and CountdownButton.colors;
 * nothing calls it, so it has no members.
 */
public final class WeightRegistry {
}
