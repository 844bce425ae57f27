package unnamed;

/**
 * Named only as the type of the unused field SmallBoxModel.arm; nothing calls it, so it has no
 * members.
 */
public interface RecordRegistry {
}
