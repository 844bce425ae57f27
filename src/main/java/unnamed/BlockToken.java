package unnamed;

/**
 * Named only as the type of the unused field ArraySlotLayer.token; nothing calls it, so it has no
 * members.
 */
public final class BlockToken {
}
