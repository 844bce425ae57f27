package unnamed;

/**
 * Named only as the type of the unused fields GridPosition.shape, LoggingEvent.renderer,
 * SlotGroupPanel.width3, ArmorItem.red; nothing calls it, so it has no members.
 */
public final class Shape {
}
