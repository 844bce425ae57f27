package unnamed;

/**
 * Named only as the type of the unused field RedstoneWireBlock4.wireProperties; nothing calls it, so it has no members.
 */
public final class Player {
}
