/*
 * Receives container callbacks for the owning client and passes only the single-slot update on to
 * its inventory handler; the item-list and window-property callbacks do nothing.
 */
package unnamed;

import java.util.List;

public final class EntityEventHandler implements Packet2 {
    private FontRenderer4 listenerList;
    private GameClient owner;
    private WorldStorage eventSink;

    @Override
    public final void handleOpenWindow(Container event, int slot, ItemStack2 stack) {
        // The stack is passed before the slot index, the reverse of this callback's own parameter
        // order.
        this.owner.inventoryHandler.setSlotStack(stack, slot);
    }

    @Override
    public final void handleItems(Container event, List items) {
    }

    @Override
    public final void handleWindowClick(Container event, int id, int value) {
    }

    public EntityEventHandler(GameClient ui) {
        this.owner = ui;
    }
}
