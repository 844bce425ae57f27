package unnamed;

/**
 * Named only as the type of the unused field TorchBlock.wireProperties; nothing calls it, so it has no members.
 */
public final class Player {
}
