package unnamed;

/**
 * Named only as the type of the unused field Angles.byteReader; nothing calls it, so it has no
 * members.
 */
public interface ByteReader {
}
