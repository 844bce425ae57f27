package unnamed;

/**
 * Named only as the type of the unused field GuiScreenHandler.eventClock; nothing calls it, so it
 * has no members.
 */
public interface PairedChest {
}
