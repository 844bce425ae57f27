package unnamed;

/**
 * A bowl of stew: eaten one at a time, it leaves the empty bowl behind.
 */
public final class SoupActor extends PotionItem2 {
    public SoupActor(int amount) {
        super(amount, false);
        this.capacity = 1;
    }

    @Override
    public final ItemStack2 rewrite(ItemStack2 stack, World world, AbstractPlayer entity) {
        super.rewrite(stack, world, entity);
        return new ItemStack2(SymbolRegistry.bowl);
    }
}
