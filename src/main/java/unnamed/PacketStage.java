package unnamed;

/**
 * Named only as the type of the unused field GridPoint.stage; nothing calls it, so it has no
 * members.
 */
public final class PacketStage {
}
