/*
 * Item form of a LeavesBlock: the stack's damage picks a variant whose name, color and icon come
 * from the block.
 */
package unnamed;

public final class LeavesBlockItem extends BlockItem {

    public LeavesBlockItem(LeavesBlock il) {
        super(il);
        this.delegate = il;
        maxDamage = 0;
        hasSubtypes = true;
    }

    @Override
    public final int getPlacedMeta(int i) {
        // OR with 4 sets that bit whatever the input, e.g. 1 becomes 5 and 5 stays 5.
        return i | 4;
    }

    @Override
    public final String getUnlocalizedName(ItemStack2 stack) {
        int i = stack.damage;
        // Damage outside the variant array, such as -1, falls back to variant 0 instead of
        // throwing.
        if (i < 0 || i >= delegate.getVariantNames().length) {
            i = 0;
        }
        return super.getQualifiedName() + StringTable2.strings[118] + delegate.getVariantNames()[i];
    }

    @Override
    public final int getColor(ItemStack2 stack, int pass) {
        return delegate.getRenderColor(stack.damage);
    }

    @Override
    public final FloatStatsProvider getIconForMeta(int i) {
        return delegate.getIcon(0, i);
    }

    private ItemSource itemSource;

    private LeavesBlock delegate;

    private EnumOrdinalMap6 stackCache;

}
