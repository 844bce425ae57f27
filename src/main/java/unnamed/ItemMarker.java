package unnamed;

/**
 * Named only as the type of the unused fields MessageScreen.itemMarker and TimedBuffer.flushTask;
 * nothing calls it, so it has no members.
 */
public final class ItemMarker {
}
