package unnamed;

/**
 * Named only as the type of the unused field PackedIceBlock.screenTitle; nothing calls it, so it has no
 * members.
 */
public final class TitleSource {
}
