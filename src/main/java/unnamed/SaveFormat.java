package unnamed;

/**
 * Named only as the type of the unused field FileEntry.saveFormat; nothing calls it, so it has no
 * members.
 */
public final class SaveFormat {
}
