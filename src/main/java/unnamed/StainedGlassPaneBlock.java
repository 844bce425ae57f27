/*
 * Defines a pane block with 16 color variants whose icons are kept in two static 16-entry arrays
 * shared by all instances. registerBlockIcons fills both arrays from the icon name, one of two
 * table strings and a name from DyeItem.iconNames for each index. getIcon and slotAt then map a
 * variant value to an entry by inverting its low four bits. addDrops lists one item per variant,
 * and the block draws in render pass 1.
 */
package unnamed;

import java.util.List;

public final class StainedGlassPaneBlock extends PaneBlock
{
    private RenderDroppedItem signButton;
    private TickListener resolver;
    private ProtocolConstants loader;
    private static FloatStatsProvider[] entries;
    private static FloatStatsProvider[] alternateSlots;
    
    static {
        // Both arrays hold null until registerBlockIcons runs, so getIcon and slotAt return null
        // before then.
        StainedGlassPaneBlock.entries = new FloatStatsProvider[16];
        StainedGlassPaneBlock.alternateSlots = new FloatStatsProvider[16];
    }
    
    // the index is looked up bit-inverted within 0..15
    public static FloatStatsProvider slotAt(final int index) {
        // For example, index 0 gives 15, index 3 gives 12, and index 16 wraps to 15 again.
        return StainedGlassPaneBlock.alternateSlots[~index & 0xF];
    }
    
    @Override
    public final void addDrops(final Actor actor, final List list) {
        // Adds one stack of count 1 for each of the 16 variants, using the loop index as the
        // variant value.
        for (int i = 0; i < StainedGlassPaneBlock.entries.length; ++i) {
            list.add(new ItemStack2(actor, 1, i));
        }
    }
    
    @Override
    public final int getRenderBlockPass() {
        return 1;
    }
    
    public final FloatStatsProvider getEntry(final int side, final int index) {
        // The modulo keeps non-negative indexes in 0..15, but a negative index leaves a negative
        // remainder and throws ArrayIndexOutOfBoundsException.
        return StainedGlassPaneBlock.entries[index % StainedGlassPaneBlock.entries.length];
    }
    
    @Override
    public final FloatStatsProvider getIcon(final int side, final int n) {
        // Variant 2 becomes ~2 & 15 = 13, so the variant order is reversed when looking up the
        // entry.
        return this.getEntry(side, ~n & 0xF);
    }
    
    @Override
    public final int getRenderType(final int n) {
        return n;
    }
    
    @Override
    public final void registerBlockIcons(final LayerResolver layerResolver) {
        super.registerBlockIcons(layerResolver);
        for (int i = 0; i < StainedGlassPaneBlock.entries.length; ++i) {
            // The & 0xF keeps the DyeItem.iconNames index in 0..15, matching the 16-entry arrays
            // filled in the same pass.
            StainedGlassPaneBlock.entries[i] = layerResolver.resolveByName(String.valueOf(new StringBuilder().append(this.getIconName()).append(StringTable2.strings[831]).append(DyeItem.iconNames[i & 0xF])));
            StainedGlassPaneBlock.alternateSlots[i] = layerResolver.resolveByName(String.valueOf(new StringBuilder().append(this.getIconName()).append(CommonStrings.strings[20]).append(DyeItem.iconNames[i & 0xF])));
        }
    }
    
    public StainedGlassPaneBlock() {
        super(CommonStrings.strings[18], CommonStrings.strings[19], Block2.standard, false);
        this.parent = Opcode.intOpcode;
    }
}
