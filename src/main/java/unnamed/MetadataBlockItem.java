package unnamed;

public class MetadataBlockItem extends BlockItem {

	private Block innerBlock;
	private SslResultOrdinals innerAdapter;

	@Override
	public final int getPlacedMeta(int depth) {
		return depth;
	}

	@Override
	public final FloatStatsProvider getIconForMeta(int slot) {
		// Always asks the visual block for side 2 and passes slot through as the metadata.
		int meta = 2;
	    FloatStatsProvider state = innerBlock.getIcon(meta, slot);
	    return state;
	}

	public MetadataBlockItem(Block baseBlock, Block visualBlock) {
		super(baseBlock);
		this.innerBlock = visualBlock;
		// Not damageable, with subtypes.
		this.maxDamage = 0;
		this.hasSubtypes = true;
	}

}
