package unnamed;

/**
 * Only ever the superclass of ConnectionState, whose fields nothing reads; it declares no members.
 */
public abstract class ConnectionStateBase {
}
