package unnamed;

/**
 * Only the base of SslConfig, the type of a field nothing reads; it declares no members.
 */
public class ConnectionConfig {
}
