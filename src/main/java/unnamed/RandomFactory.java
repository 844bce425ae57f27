package unnamed;

/**
 * Named only as the type of the unused field StubIterator.randomFactory; nothing calls it, so it
 * has no members.
 */
public final class RandomFactory {
}
