/*
 * Matches a 9-slot grid that holds exactly one filledMap, at least one emptyMap and nothing else.
 * The result is a filledMap stack whose count is the number of emptyMaps plus one. It keeps the
 * original's damage and display name.
 */
package unnamed;

public final class PatternMatcher implements Matcher2 {
    private BipedModel resultSet;
    private OffsetDateFormat blockType;
    private Slot2 source;
    private PartitionTask lookupTable;

    @Override
    public final int getSize() {
        // The grid size is reported as 9 slots.
        return 9;
    }

    @Override
    public final boolean matches(ItemSlotArray slotsarray, World world) {
        ItemStack2 crystalItem = null;
        int dyeCount = 0;

        // Empty slots are skipped, so the items may sit anywhere in the grid.
        for(int i = 0; i < slotsarray.items.length; ++i) {
            ItemStack2 arrow;
            if ((arrow = slotsarray.getSlot(i)) != null) {
                if (arrow.item == SymbolRegistry.filledMap) {
                    // A second filledMap rejects the whole grid.
                    if (crystalItem != null) {
                        return false;
                    }
                    crystalItem = arrow;
                } else {
                    // Any item other than the two maps rejects the grid.
                    if (arrow.item != SymbolRegistry.emptyMap) {
                        return false;
                    }
                    ++dyeCount;
                }
            }
        }

        if (crystalItem != null && dyeCount > 0) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public final ItemStack2 getResult() {
        // There is no fixed result. The output is built from the grid in getResultFor.
        return null;
    }

    @Override
    public final ItemStack2 getResultFor(ItemSlotArray slotsarray) {
        ItemStack2 crystalItem = null;
        int dyeCount = 0;

        // The checks are the same as in matches, with null in place of false.
        for(int i = 0; i < slotsarray.items.length; ++i) {
            ItemStack2 arrow;
            if ((arrow = slotsarray.getSlot(i)) != null) {
                if (arrow.item == SymbolRegistry.filledMap) {
                    if (crystalItem != null) {
                        return null;
                    }
                    crystalItem = arrow;
                } else {
                    if (arrow.item != SymbolRegistry.emptyMap) {
                        return null;
                    }
                    ++dyeCount;
                }
            }
        }

        if (crystalItem != null && dyeCount > 0) {
            // For example, one filledMap with damage 5 and three emptyMaps gives a stack of 4
            // filledMaps with damage 5.
            ItemStack2 anchorItem = new ItemStack2(SymbolRegistry.filledMap, dyeCount + 1, crystalItem.damage);
            if (crystalItem.hasDisplayName()) {
                anchorItem.setDisplayName(crystalItem.getDisplayName());
            }

            return anchorItem;
        } else {
            return null;
        }
    }
}
