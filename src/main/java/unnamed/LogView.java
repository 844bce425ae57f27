package unnamed;

/**
 * Named only as the type of the unused field LogFormatter.view; nothing calls it, so it has no
 * members.
 */
public final class LogView {
}
