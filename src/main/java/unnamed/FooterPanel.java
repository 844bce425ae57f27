/*
 * Inventory slot that takes only stacks whose item reports them as a potion ingredient, with a
 * stack limit of 64.
 */
package unnamed;

public final class FooterPanel extends Slot3 {

    private ChestState chest;

    private Container container;

    private TabCompletionHandler handler;

    private ConstantSpawnRule spawnRule;

    private ColorMap colorMap;

    @Override
    public final boolean isItemValid(ItemStack2 stack) {
        // The null check comes first, so isPotionIngredient is never called for an empty stack.
        return stack != null && stack.item.isPotionIngredient(stack);
    }

    @Override
    public final int getSlotStackLimit() {
        return 64;
    }

    public FooterPanel(Container container, Inventory inventory, int index, int x, int y) {
        super(inventory, index, x, y);
    }

}
