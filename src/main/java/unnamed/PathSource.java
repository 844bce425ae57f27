package unnamed;

/**
 * Named only as the type of the unused field StreamIterator.pathSource; nothing calls it, so it
 * has no members.
 */
public final class PathSource {
}
