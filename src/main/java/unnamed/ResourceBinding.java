package unnamed;

/**
 * Named only as the type of the unused field NodeHolder.binding; nothing calls it, so it has no
 * members.
 */
public final class ResourceBinding {
}
