package unnamed;

/**
 * The handler the connecting thread registers with the overlay's handler registry before a server
 * connection: it handles no events of its own.
 */
public final class ClientHandlerDummy {
}
