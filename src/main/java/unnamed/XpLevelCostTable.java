/*
 * Enchantment with three levels whose enchantability window starts at 15 and rises 9 per level.
 */
package unnamed;

public final class XpLevelCostTable extends Enchantment {
    private EquipmentSlot slot;
    private FungusBlock2 fungusBlock;

    @Override
    public final int getMaxLevel() {
        return 3;
    }

    @Override
    public final int getMaxEnchantability(int level) {
        // Adds 50 to Enchantment's own minimum for the same level.
        return super.getMinEnchantability(level) + 50;
    }

    @Override
    public final int getMinEnchantability(int level) {
        // For example, level 1 gives 15, level 2 gives 24 and level 3 gives 33.
        return 15 + (level - 1) * 9;
    }

    public XpLevelCostTable(int id, int weight, Enchantments category) {
        super(id, weight, category);
        this.name = StringTable5.stringTable[681];
    }
}
