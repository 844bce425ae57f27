package unnamed;

/**
 * Named only as the type of the unused field ResourceHolder5.model; nothing calls it, so it has no
 * members.
 */
public final class ModelInfo {
}
