package unnamed;

/**
 * Named only as the type of the unused field InputSettings.iterator; nothing calls it, so it has no
 * members.
 */
public final class ListBackedIterator {
}
