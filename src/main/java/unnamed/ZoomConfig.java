package unnamed;

/**
 * Named only as the type of the unused field ZoomScaler.configRef; nothing calls it, so it has no
 * members.
 */
public final class ZoomConfig {
}
