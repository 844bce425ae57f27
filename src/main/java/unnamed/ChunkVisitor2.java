package unnamed;

/**
 * Named only as a parameter type of PacketHandler3.process, which nothing implements or calls, so
 * it has no members.
 */
public interface ChunkVisitor2 {
}
