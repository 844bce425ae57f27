/*
 * A block whose metadata picks one of five variants: 0 and 1 are plain variants with their own top
 * and bottom textures, while 2, 3 and 4 are one variant turned along three axes by the side it was
 * placed against. registerBlockIcons fills every texture field, so it must run before getIcon.
 * Metas 3 and 4 map back to 2 for render type and item creation, so the three orientations share
 * one item form.
 */
package unnamed;

import java.util.List;

public final class QuartzBlock extends Block
{
    /**
     * Filled by registerBlockIcons; dirtResult is the end face of the turned variants, woodResult
     * the top and bottom of meta 1, ironResult the top of the other plain metas, and signButton
     * their bottom.
     */
    private FloatStatsProvider signButton;
    private FloatStatsProvider[] slotResults;
    private FloatStatsProvider woodResult;
    private FloatStatsProvider ironResult;
    private FloatStatsProvider dirtResult;
    public static String[] subtypeNames;
    public static String[] screenTitle;
    
    static {
        // null entries reuse the icon of the previous subtype
        QuartzBlock.subtypeNames = new String[] { ConstantStringTable.strings[31], ConstantStringTable.strings[29], ConstantStringTable.strings[30], null, null };
        QuartzBlock.screenTitle = new String[] { StringTable2.strings[760], ConstantStringTable.strings[29], ConstantStringTable.strings[30] };
    }
    
    @Override
    public final int getRenderType(final int meta) {
        // Turned variants share render type 2: meta 4 gives 2, while meta 1 gives 1 unchanged.
        return (meta == 3 || meta == 4) ? 2 : meta;
    }
    
    @Override
    public final PaletteColor getMapColorFor(final int meta) {
        return PaletteColor.COLOR_0;
    }
    
    public QuartzBlock() {
        super(Block2.DEFAULT);
        this.parent = Opcode.nullOpcode;
    }
    
    @Override
    public final void addDrops(final Actor actor, final List list) {
        // Adds three stacks whose last argument is 0, 1 and 2, one for each distinct variant; 3
        // and 4 get no stack of their own.
        list.add(new ItemStack2((Actor)actor, 1, 0));
        list.add(new ItemStack2((Actor)actor, 1, 1));
        list.add(new ItemStack2((Actor)actor, 1, 2));
    }
    
    @Override
    public final int onBlockDestroyed(final World world, final int x, final int y, final int z, final int side, final float hitY, final int meta) {
        // Metas other than 2 pass through unchanged, and a side outside 0 to 5 also leaves 2 as it
        // is.
        int n = meta;
        // meta 2 is oriented by the clicked side into 2, 3 or 4
        if (meta == 2) {
            switch (side) {
                case 0:
                case 1: {
                    n = 2;
                    break;
                }
                case 2:
                case 3: {
                    n = 4;
                    break;
                }
                case 4:
                case 5: {
                    // Sides 4 and 5 give 3; for example, meta 2 placed against side 5 is stored as
                    // 3.
                    n = 3;
                    break;
                }
            }
        }
        return n;
    }
    
    @Override
    public final int getTickRate() {
        return 39;
    }
    
    @Override
    public final ItemStack2 createItemStack(final int meta) {
        // Metas 3 and 4 yield a stack made with 2, so every orientation comes back as the single
        // meta 2 item.
        return (meta == 3 || meta == 4) ? new ItemStack2(Actor.wrap(this), 1, 2) : super.createItemStack(meta);
    }
    
    @Override
    public final FloatStatsProvider getIcon(final int side, final int meta) {
        // Turned variants show dirtResult on the two faces along their axis and their side texture
        // elsewhere; meta 3 on side 4 gives dirtResult, and on side 1 gives slotResults[3], which
        // holds slot 2's texture.
        if (meta == 2 || meta == 3 || meta == 4) {
            // oriented variants show the end texture on the faces matching their axis
            if (meta == 2 && (side == 1 || side == 0)) {
                return this.dirtResult;
            }
            if (meta == 3 && (side == 5 || side == 4)) {
                return this.dirtResult;
            }
            if (meta == 4 && (side == 2 || side == 3)) {
                return this.dirtResult;
            }
            return this.slotResults[meta];
        }
        else {
            // For plain metas, side 1 always takes a top texture, and side 0 does too for meta 1.
            // Otherwise side 0 gives signButton and other sides the slot texture. For example,
            // meta 0 side 0 gives signButton, meta 1 side 0 gives woodResult, and meta 7 side 2
            // falls back to slotResults[0].
            if (side != 1 && (side != 0 || meta != 1)) {
                if (side == 0) {
                    return this.signButton;
                }
                final int n = (meta >= 0 && meta < this.slotResults.length) ? meta : 0;
                return this.slotResults[n];
            }
            else {
                if (meta == 1) {
                    return this.woodResult;
                }
                return this.ironResult;
            }
        }
    }
    
    @Override
    public final void registerBlockIcons(final LayerResolver register) {
        // The array matches subtypeNames in length, and the loop relies on the first name being
        // non-null, since copying the previous entry at index 0 would read index -1.
        this.slotResults = new FloatStatsProvider[QuartzBlock.subtypeNames.length];
        for (int i = 0; i < this.slotResults.length; ++i) {
            if (QuartzBlock.subtypeNames[i] != null) {
                this.slotResults[i] = register.resolveByName(this.getIconName() + StringTable2.strings[831] + QuartzBlock.subtypeNames[i]);
            }
            else {
                // Copying the previous entry chains through runs of nulls, so slots 3 and 4 both
                // receive the texture resolved for slot 2.
                this.slotResults[i] = this.slotResults[i - 1];
            }
        }
        this.ironResult = register.resolveByName(this.getIconName() + LiteralStrings.strings[897]);
        this.woodResult = register.resolveByName(this.getIconName() + ConstantStringTable.strings[26]);
        this.dirtResult = register.resolveByName(this.getIconName() + ConstantStringTable.strings[27]);
        this.signButton = register.resolveByName(this.getIconName() + ConstantStringTable.strings[28]);
    }
}
