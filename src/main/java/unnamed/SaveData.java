package unnamed;

/**
 * Named only as the type of the unused field FileEntry.saveData; nothing calls it, so it has no
 * members.
 */
public final class SaveData {
}
