package unnamed;

/**
 * Named only as the type of the unused field LookupTables.cache; nothing calls it, so it has no
 * members.
 */
public final class Counter {
}
