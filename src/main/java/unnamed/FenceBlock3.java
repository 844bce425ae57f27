package unnamed;

/**
 * Named only as the type of the unused field MaterialDefaults.material; nothing calls it, so it has no
 * members.
 */
public final class FenceBlock3 {
}
