package unnamed;

/**
 * Named only as the type of the unused field CompressedPointSet.dataHandle; nothing calls it, so
 * it has no members.
 */
public final class DataHandle {
}
