package unnamed;

/**
 * Named only as the type of the unused fields CombatPacket.armRight and SoundSink.target; nothing
 * calls it, so it has no members.
 */
public final class Joint {
}
