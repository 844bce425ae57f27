package unnamed;

/**
 * Named only as the type of the unused field ZoomScaler.dataRef and of the parameter of
 * ElementVisitor.visit(IndexedPacket); nothing calls it, so it has no members.
 */
public final class IndexedPacket {
}
