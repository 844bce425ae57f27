package unnamed;

/**
 * Named only as the type of the unused field Gui.npcEvent; nothing calls it, so it has no members.
 */
public final class NpcUpdateEvent {
}
