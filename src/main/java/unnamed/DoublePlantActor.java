package unnamed;

/**
 * The item of a two-block-high plant: named by its kind like other variant items, and drawn with
 * the upper half of the plant.
 */
public class DoublePlantActor extends MultiVariantBlockItem
{
	public DoublePlantActor(Block base, Block fallback, String[] names)
	{
		super(base, fallback, names);
	}

	@Override
	public FloatStatsProvider getIconForMeta(int meta)
	{
		return ((RedstoneWire)this.fallbackState).getHalfIcon(true, meta);
	}
}
