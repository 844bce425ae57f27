package unnamed;

/**
 * Named only as the type of the unused field FontRenderer2.toggleButton; nothing calls it, so it
 * has no members.
 */
public interface FontOptions {
}
