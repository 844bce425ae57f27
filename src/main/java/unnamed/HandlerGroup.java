package unnamed;

/**
 * Named only as the type of the unused fields AudioRegistry.owner,
 * BlockClusterFeature.placedBlock, HandlerRegistry.handlerGroup; nothing calls it, so it has no
 * members.
 */
public final class HandlerGroup {
}
