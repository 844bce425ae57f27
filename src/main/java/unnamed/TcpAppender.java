package unnamed;

/**
 * Named only as the type of the unused field GameAccess.tcpAppender; nothing calls it, so it has no members.
 */
public final class TcpAppender {
}
