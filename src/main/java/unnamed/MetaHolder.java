package unnamed;

/**
 * Named only as the type of the unused field BufferHolder.meta; nothing calls it, so it has no
 * members.
 */
public final class MetaHolder {
}
