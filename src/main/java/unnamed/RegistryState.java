package unnamed;

/**
 * Named only as the type of the unused field ItemRegistry.state; nothing calls it, so it has no
 * members.
 */
public final class RegistryState {
}
