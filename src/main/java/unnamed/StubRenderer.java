package unnamed;

/**
 * Named only as the type of the unused fields CameraController.tracker and EnderChestBlock.seedItem;
 * nothing calls it, so it has no members.
 */
public final class StubRenderer {
}
