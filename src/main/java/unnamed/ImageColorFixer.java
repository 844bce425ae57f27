package unnamed;

/**
 * Named only as the type of the unused field WorkDirectory.colorFixer; nothing calls it, so it has
 * no members.
 */
public final class ImageColorFixer {
}
