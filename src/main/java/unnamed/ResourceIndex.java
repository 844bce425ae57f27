package unnamed;

/**
 * Named only as the type of the unused field SaveFormatFolder.resourceIndex; nothing calls it, so it has no
 * members.
 */
public final class ResourceIndex {
}
