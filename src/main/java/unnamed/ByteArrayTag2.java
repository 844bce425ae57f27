package unnamed;

/**
 * Named only as the type of the unused fields ConnectingScreen.pendingTask and
 * RedstoneTorch.activeNode; nothing calls it, so it has no members.
 */
public final class ByteArrayTag2 {
}
