package unnamed;

/**
 * Named only as the type of the unused field CoordinatePacket.tagCompound; nothing calls it, so it
 * has no members.
 */
public final class TagCompound {
}
