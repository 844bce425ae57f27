package unnamed;

/**
 * Named only as the type of the unused field IntegerCache.decoder; nothing calls it, so it has no
 * members.
 */
public final class Decoder {
}
