package unnamed;

import java.util.List;

/**
 * Listens to the player's own container while the creative inventory is open: every slot that
 * changes there is sent to the server, as in creative mode the client chooses what a slot holds.
 */
public final class CreativeSlotListener implements Packet2
{
    private final GameClient game;

    public CreativeSlotListener(GameClient game)
    {
        this.game = game;
    }

    @Override
    public final void handleWindowClick(Container container, int id, int value)
    {
        // The player's container has no progress values to pass on.
    }

    @Override
    public final void handleOpenWindow(Container container, int slot, ItemStack2 stack)
    {
        this.game.eventRef.setSlotStack(stack, slot);
    }

    @Override
    public final void handleItems(Container container, List items)
    {
        // The whole contents, sent when the listener attaches, are what the server already holds.
    }
}
