package unnamed;

/**
 * Named only as the type of the unused field ConnectingScreen.network; nothing calls it, so it has
 * no members.
 */
public final class ConnectionEntry {
}
