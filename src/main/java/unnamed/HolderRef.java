package unnamed;

/**
 * Named only as the type of the unused field ArmorSettings.holderRef; nothing calls it, so it has
 * no members.
 */
public final class HolderRef {
}
