/*
 * Holds a lower bound, an optional inner bound and an upper bound, with a use count and a limit
 * that defaults to 7. It is built from a tag or directly from stacks. The count is compared
 * against the limit, and two settings are matched by their bounds' items alone.
 */
package unnamed;

public final class RangedSetting {
    private ArgumentParser parentTable;
    private CellularLayer extraData;
    public ItemStack2 lowerBound;
    public ItemStack2 upperBound;
    public int limit;
    public ItemStack2 innerBound;
    private EnumSwitchMap7 tracker;
    public int count;

    public RangedSetting(NbtCompound tag) {
        this.lowerBound = ItemStack2.fromTag(tag.getCompound(StringTable2.strings[984]));
        this.upperBound = ItemStack2.fromTag(tag.getCompound(StringTable2.strings[985]));
        // The inner bound is read only when the key holds a value of type id 10; otherwise it
        // stays null.
        if (tag.hasKey(StringTable2.strings[986], 10)) {
            this.innerBound = ItemStack2.fromTag(tag.getCompound(StringTable2.strings[986]));
        }
        if (tag.hasKey(StringTable2.strings[987], 99)) {
            this.count = tag.getInt(StringTable2.strings[987]);
        }
        // Without a stored value the limit falls back to 7, the same default the stack
        // constructors use.
        if (tag.hasKey(StringTable2.strings[988], 99)) {
            this.limit = tag.getInt(StringTable2.strings[988]);
        } else {
            this.limit = 7;
        }
    }

    /**
     * Argument order is lower, inner, upper, so the second stack becomes the inner bound. The
     * count starts at 0.
     */
    public RangedSetting(ItemStack2 pStack1, ItemStack2 pStack2, ItemStack2 pStack3) {
        this.lowerBound = pStack1;
        this.innerBound = pStack2;
        this.upperBound = pStack3;
        this.limit = 7;
    }

    public RangedSetting(ItemStack2 pStack1, Actor pBlock) {
        this(pStack1, new ItemStack2(pBlock));
    }

    /**
     * Two stacks give a lower and an upper bound with no inner bound, so hasInner returns false.
     */
    public RangedSetting(ItemStack2 pStack1, ItemStack2 pStack2) {
        this(pStack1, null, pStack2);
    }

    public final boolean hasInner() {
        if (this.innerBound != null) {
            return true;
        }
        return false;
    }

    /**
     * Exhaustion starts once the count reaches the limit; with the default 7, a count of 6 gives
     * false and 7 gives true.
     */
    public final boolean isExhausted() {
        if (this.count >= this.limit) {
            return true;
        }
        return false;
    }

    /**
     * Only item identities are compared. Count and limit are ignored, and inner bounds match when
     * both are null or both hold the same item.
     */
    public final boolean sameAs(RangedSetting other) {
        if (this.lowerBound.item == other.lowerBound.item && this.upperBound.item == other.upperBound.item
                && (this.innerBound == null && other.innerBound == null
                || this.innerBound != null && other.innerBound != null
                && this.innerBound.item == other.innerBound.item)) {
            return true;
        }
        return false;
    }
}
