package unnamed;

/**
 * Named only as the type of the unused fields ConfigEntry.handler, InventoryContainer.2.holder and
 * EntityRenderDispatcher.buttonHolder; nothing calls it, so it has no members.
 */
public final class ButtonHolder {
}
