package unnamed;

/**
 * The plain book: it can be enchanted, one at a time, taking the enchanting table's least
 * enchantability.
 */
public final class BookActor extends Actor {
    @Override
    public final boolean isEnchantable(ItemStack2 stack) {
        return stack.count == 1;
    }

    @Override
    public final int getEnchantability() {
        return 1;
    }
}
