package unnamed;

/**
 * Named only as the type of the unused field EntryRegistry.owner; nothing calls it, so it has no
 * members.
 */
public final class Owner {
}
