/*
 * A digger-category enchantment with five levels that also accepts shears. Its enchantability
 * window starts at 1 + 10 × (level − 1), and its upper bound is computed separately from the
 * superclass minimum.
 */
package unnamed;

public final class EfficiencyEnchantment extends Enchantment {

    private ItemStackJsonAdapter adapter;
    private NoOpListener2 listener;
    private NumberSource numberSource;
    private EntityRegistry entityRegistry;
    private VelocityPacket velocityPacket;
    private OptionsScreen optionsScreen;
    private SparseList sparseList;

    @Override
    public final boolean canApply(ItemStack2 itemStack) {
        ItemStack2 stack = itemStack;
        // Shears pass explicitly, and every other item falls back to the base digger check.
        return itemStack.item == SymbolRegistry.shears || super.canApply(itemStack);
    }

    @Override
    public final int getMaxLevel() {
        return 5;
    }

    public EfficiencyEnchantment(int id, int weight) {
        super(id, weight, Enchantments.digger);
        this.name = ConstantStrings.strings[900];
    }

    @Override
    public final int getMinEnchantability(int level) {
        // Level 1 needs 1, and each further level adds 10, so level 5 needs 41.
        return 1 + 10 * (level - 1);
    }

    @Override
    public final int getMaxEnchantability(int level) {
        // The upper bound builds on the superclass's getMinEnchantability, not on the override
        // above, plus 50.
        return super.getMinEnchantability(level) + 50;
    }
}
