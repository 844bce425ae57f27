package unnamed;

/**
 * Named only as the type of the unused field ArrayIterator.source; nothing calls it, so it has no
 * members.
 */
public final class IndexSource {
}
