package unnamed;

/**
 * Named only as the type of the unused field BufferHolder.owner; nothing calls it, so it has no
 * members.
 */
public final class BufferOwner {
}
