/*
 * Runs a command that clears matching items from a player's inventory and reports how many were
 * removed. The target is the sender when there are no arguments, otherwise it is resolved from the
 * first argument; an optional item and damage value narrow the match. The main slots, armor slots
 * and held stack are scanned in turn, matches are nulled and their counts summed, then the
 * container is synced. An empty result raises an error instead of the report.
 */
package unnamed;

import java.util.List;

public final class CommandHandler2 extends AbstractArgumentParser
{
    private CommandRegistry handler;
    private CommandPool pool;
    
    @Override
    public final int permissionLevel() {
        return 2;
    }
    
    @Override
    public final String getCommandName() {
        return CommandMessages.stringTable[308];
    }
    
    @Override
    public final boolean checkPermission(final String[] args, final int index) {
        return index == 0;
    }
    
    @Override
    public final String getUsage() {
        return LocalizedStrings.strings[1018];
    }
    
    @Override
    public final void execute(final CommandSender sender, final String[] args) {
        final ServerPlayer target = (args.length == 0) ? asType(sender) : resolveObject(sender, args[0]);
        Actor item = null;
        // -1 matches any damage value; a third argument of 3 would clear only stacks whose damage
        // is exactly 3.
        int damage = -1;
        if (args.length >= 2) {
            item = resolveItem(sender, args[1]);
        }
        if (args.length >= 3) {
            damage = resolveInt(sender, args[2], 0);
        }
        // An item name that does not resolve fails here, before any slot is touched, so nothing is
        // cleared.
        if (args.length >= 2 && item == null) {
            throw new CommandException(CommandMessages.stringTable[309], new Object[] { target.getName() });
        }
        final PlayerInventory inventory = target.inventory;
        int removed = 0;
        for (int i = 0; i < inventory.slots.length; ++i) {
            final ItemStack2 stack = inventory.slots[i];
            // A null item matches every item and a negative damage matches every damage, so
            // "player stone" clears all stone stacks whatever their damage.
            if (stack != null && (item == null || stack.item == item) && (damage < 0 || stack.damage == damage)) {
                // Counts items, not stacks: stacks of 64 and 10 give removed = 74.
                removed += stack.count;
                inventory.slots[i] = null;
            }
        }
        for (int i = 0; i < inventory.armorInventory.length; ++i) {
            final ItemStack2 stack = inventory.armorInventory[i];
            if (stack != null && (item == null || stack.item == item) && (damage < 0 || stack.damage == damage)) {
                removed += stack.count;
                inventory.armorInventory[i] = null;
            }
        }
        // The held stack is one slot, so it is checked outside the loops with the same filter.
        if (inventory.heldStack != null && (item == null || inventory.heldStack.item == item) && (damage < 0 || inventory.heldStack.damage == damage)) {
            removed += inventory.heldStack.count;
            inventory.heldStack = null;
        }
        // The slot arrays were changed directly, so the container must push the changes itself.
        target.inventoryContainer.detectAndSendChanges();
        if (!target.abilities.creativeMode) {
            target.updateHeldItem();
        }
        // Finding nothing raises the same message as an unknown item.
        if (removed == 0) {
            throw new CommandException(CommandMessages.stringTable[309], new Object[] { target.getName() });
        }
        sendMessage(sender, this, CommandMessages.stringTable[310], new Object[] { target.getName(), removed });
    }
    
    @Override
    public final List getTabCompletions(final String[] args) {
        if (args.length == 1) {
            // The first argument completes from online player names and the second from item
            // registry keys.
            return completeIterable(args, ClientCacheWorker.getInstance().profileCache.getOnlinePlayerNames());
        }
        if (args.length == 2) {
            return completeIterable(args, Actor.itemRegistry.getKeys());
        }
        // No completions are offered past the second argument.
        return null;
    }
}
