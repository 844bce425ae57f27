package unnamed;

/**
 * Named only as the type of the unused fields LoginEncryptionHandler.transport and CocoaBlock.doneButton; nothing calls it, so it has no
 * members.
 */
public final class TileEntityHolder {
}
