package unnamed;

/**
 * Named only as the type of the unused field MobSpawnRegistry.handshakeHandler; nothing calls it, so it has no
 * members.
 */
public final class NativeDLLRegistry {
}
