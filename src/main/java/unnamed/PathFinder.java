/*
 * Defines a 3x3 crafting pattern that yields a flagged copy of a filled map. matches first runs
 * the inherited pattern check, then scans the slots for the first filled map and accepts it only
 * if its map data exists with scale below 4. getResultFor repeats the same scan, takes a copy with
 * count 1, adds a tag if there is none and sets a boolean entry. It assumes a filled map is
 * present, which a successful matches call ensures.
 */
package unnamed;

public final class PathFinder extends TilePattern
{
    private Notification notification;
    private IntTripleTask task;
    private DelayedComputation computation;
    private ResourcePack4 pack;
    
    @Override
    public final boolean matches(final ItemSlotArray inventory, final World world) {
        if (!super.matches(inventory, world)) {
            return false;
        }
        ItemStack2 found = null;
        // The loop stops at the first filled map, so later ones are ignored.
        for (int index = 0; index < inventory.items.length && found == null; ++index) {
            final ItemStack2 stack;
            if ((stack = inventory.getSlot(index)) != null) {
                if (stack.item == SymbolRegistry.filledMap) {
                    found = stack;
                }
            }
        }
        if (found == null) {
            return false;
        }
        final MapState mapData;
        // Scales 0 to 3 pass; scale 4 or more, or missing map data, fails.
        if ((mapData = SymbolRegistry.filledMap.getOrCreateMapDataFor(found, world)) != null && 4 > mapData.scale) {
            return true;
        }
        return false;
    }
    
    @Override
    public final ItemStack2 getResultFor(final ItemSlotArray inventory) {
        ItemStack2 found = null;
        for (int index = 0; index < inventory.items.length && found == null; ++index) {
            final ItemStack2 stack;
            if ((stack = inventory.getSlot(index)) != null) {
                if (stack.item == SymbolRegistry.filledMap) {
                    found = stack;
                }
            }
        }
        final ItemStack2 result;
        (result = found.copy()).count = 1;
        if (result.tag == null) {
            final NbtCompound tag = new NbtCompound();
            result.tag = tag;
        }
        result.tag.putBoolean(StringTable5.stringTable[299], true);
        return result;
    }
    
    public PathFinder() {
        // The filled map is the fifth of nine entries, with paper in the other eight.
        super(3, 3, new ItemStack2[] { new ItemStack2(SymbolRegistry.paper), new ItemStack2(SymbolRegistry.paper), new ItemStack2(SymbolRegistry.paper), new ItemStack2(SymbolRegistry.paper), new ItemStack2(SymbolRegistry.filledMap, 0, 32767), new ItemStack2(SymbolRegistry.paper), new ItemStack2(SymbolRegistry.paper), new ItemStack2(SymbolRegistry.paper), new ItemStack2(SymbolRegistry.paper) }, new ItemStack2(SymbolRegistry.emptyMap, 0, 0));
    }
}
