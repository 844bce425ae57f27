package unnamed;

/**
 * Named only as the type of the unused field DeflatedChunks.helper; nothing calls it, so it has no
 * members.
 */
public final class CipherHelper {
}
