package unnamed;

public class MultiVariantBlockItem extends BlockItem
{
	private VariantTable variantTable;
	private VariantLookup variantLookup;
	private String[] variantNames;
	public Block fallbackState;

	public MultiVariantBlockItem(Block base, Block fallback, String[] names)
	{
		super(base);
		this.fallbackState = fallback;
		this.variantNames = names;
		this.maxDamage = 0;
		this.hasSubtypes = true;
	}

	@Override
	public FloatStatsProvider getIconForMeta(int meta)
	{
		// Every variant uses the fallback's side-2 icon for that meta.
		return this.fallbackState.getIcon(2, meta);
	}

	@Override
	public final String getUnlocalizedName(ItemStack2 stack)
	{
		int index;
		// A negative or too-large damage falls back to index 0, so names needs at least one entry.
		if((index = stack.damage) < 0 || index >= this.variantNames.length)
			index = 0;

		return new StringBuilder().append(this.block.getUnlocalizedName()).append(LocalizedStrings.strings[118]).append(this.variantNames[index]).toString();
	}

	@Override
	public int getPlacedMeta(int meta)
	{
		return meta;
	}
}
