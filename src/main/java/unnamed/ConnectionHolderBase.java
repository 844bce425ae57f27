package unnamed;

/**
 * Only ever the superclass of ConnectionHolder, whose fields nothing reads; it declares no members.
 */
public abstract class ConnectionHolderBase {
}
