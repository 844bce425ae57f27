package unnamed;

/**
 * Named only as the type of the unused field LookupTables.listener; nothing calls it, so it has no
 * members.
 */
public interface ChangeListener {
}
