package unnamed;

/**
 * Held or passed along by Position without any of its members being used, so it has none.
 */
public class TextDocument {
}
