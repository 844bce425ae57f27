package unnamed;

/**
 * Named only as the type of the unused field SslConfig.context; nothing calls it, so it has no
 * members.
 */
public final class ContextProvider {
}
