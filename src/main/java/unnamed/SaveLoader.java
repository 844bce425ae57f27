package unnamed;

/**
 * Named only as the type of the unused field FileEntry.saveLoader; nothing calls it, so it has no
 * members.
 */
public final class SaveLoader {
}
