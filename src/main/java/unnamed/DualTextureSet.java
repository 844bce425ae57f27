/*
 * Returns two item stacks with damage values 0 and 1, and registers two icon arrays sized by
 * sideNames, one icon per side name in each array.
 */
package unnamed;

import java.util.List;

/**
 * Has two variants, each registering a plain and a suffixed icon.
 */
public final class DualTextureSet extends BaseEntityModel
{
	public static String[] sideNames = new String[] {CommonStrings.strings[674], CommonStrings.strings[675]};

	private SkullTileEntity blockEntries;

	private ScreenshotCapture layerSource;
	private ItemSelectAction primaryLayer;
	private TimedSpawnEntity secondaryLayer;
	private ForestBiome layerFactory;
	private ResourceLoader2 layerCodec;

	@Override
	public final void addDrops(Actor creativeTabs, List list)
	{
		list.add(new ItemStack2(creativeTabs, 1, 0));
		list.add(new ItemStack2(creativeTabs, 1, 1));
	}

	@Override
	public final void registerBlockIcons(LayerResolver iconRegister)
	{
		// Both arrays take sideNames' length, so index i in boxes and cubes refers to the same
		// side name, and adding a name grows both.
		this.boxes = new FloatStatsProvider[sideNames.length];
		this.cubes = new FloatStatsProvider[sideNames.length];

		for (int i = 0; i < this.boxes.length; ++i)
		{
			this.boxes[i] = iconRegister.registerIcon(this.getIconName() + StringTable2.stringTable[831] + sideNames[i]);
			// Each cubes icon uses the same name as its boxes icon plus one extra suffix.
			this.cubes[i] = iconRegister.registerIcon(this.getIconName() + StringTable2.stringTable[831] + sideNames[i] + CommonStrings.strings[897]);
		}
	}
}
