/*
 * Callbacks for container updates: a window click, one slot's stack, or a whole item list.
 */
package unnamed;

import java.util.List;

public interface Packet2
{
    void handleWindowClick(Container container, int id, int value);

    void handleOpenWindow(Container container, int slot, ItemStack2 stack);

    void handleItems(Container container, List items);
}
