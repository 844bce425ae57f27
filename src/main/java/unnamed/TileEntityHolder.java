package unnamed;

/**
 * Named only as the type of the unused fields LoginEncryptionHandler.transport and WorldContext.doneButton; nothing calls it, so it has no
 * members.
 */
public final class TileEntityHolder {
}
