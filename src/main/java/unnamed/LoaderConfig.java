package unnamed;

/**
 * Named only as the type of the unused field SaveFormatFolder.config; nothing calls it, so it has no
 * members.
 */
public final class LoaderConfig {
}
