/*
 * Describes a block with two variants, 0 and 1. addDrops lists one stack of each, getIcon picks an
 * icon by its second argument, and getMapColorFor picks a palette color by its argument.
 * registerBlockIcons stores both icons in static fields, so getIcon returns null until it has run.
 */
package unnamed;

import java.util.List;

public final class PairedEntryProvider extends FlowingLiquidBlock
{
    private static FloatStatsProvider defaultArg;
    private ResourceProvider cursor;
    private static FloatStatsProvider oneArg;
    public static String[] defaultArgs = { StringTable2.strings[760], LiteralStrings.literals[510]};

    public @Override final void addDrops(final Actor l, final List list)
    {
		list.add(new ItemStack2(l, 1, 0) );
		list.add(new ItemStack2(l, 1, 1) );
		}

    /**
     * The render type is returned unchanged.
     */
    public @Override final int getRenderType(final int renderType)
    {
		return renderType;
		}

    public @Override final FloatStatsProvider getIcon(final int i, final int j)
    {
		// Any value other than 1, including out-of-range values, gets the default icon.
		if(j == 1)
{
            return oneArg;
}
		return defaultArg;
	}

    public @Override final PaletteColor getMapColorFor(final int i)
	{
		if(i == 1)
{
            return PaletteColor.COLOR_10;
}
		return PaletteColor.COLOR_2;
		}

    public @Override final void registerBlockIcons(final LayerResolver iiconregister)
    {
	    defaultArg = iiconregister.registerIcon(LiteralStrings.literals[508] );
		oneArg = iiconregister.registerIcon(LiteralStrings.literals[509] );
		}
}
