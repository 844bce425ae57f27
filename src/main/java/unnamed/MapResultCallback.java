package unnamed;

/**
 * Named only as the type of the unused field BookshelfBlock.randomSource; nothing calls it, so it has
 * no members.
 */
public final class MapResultCallback {
}
