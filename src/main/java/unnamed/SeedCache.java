package unnamed;

/**
 * Named only as the type of the unused field StubIterator.seedCache; nothing calls it, so it has
 * no members.
 */
public final class SeedCache {
}
