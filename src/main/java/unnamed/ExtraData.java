package unnamed;

/**
 * Named only as the type of the unused fields BufferHolder.extra and SerializableEntry.extra;
 * nothing calls it, so it has no members.
 */
public final class ExtraData {
}
