package unnamed;

/**
 * Named only as the type of the unused fields ValueParser.longFactory and
 * StructureHutPiece.woodType; nothing calls it, so it has no members.
 */
public final class URLConnectionImpl {
}
