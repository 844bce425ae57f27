package unnamed;

public class MetaStateAdapter extends BlockStateBase {

	private Block innerBlock;
	private SslResultOrdinals innerAdapter;

	@Override
	public final int getDepth(int depth) {
		return depth;
	}

	@Override
	public final FloatStatsProvider getSlot(int slot) {
		// Always asks the visual block for metadata 2 and passes slot through.
		int meta = 2;
	    FloatStatsProvider state = innerBlock.getBlockStateAt(meta, slot);
	    return state;
	}

	public MetaStateAdapter(Block baseBlock, Block visualBlock) {
		super(baseBlock);
		this.innerBlock = visualBlock;
		// Not damageable, with subtypes.
		this.maxDamage = 0;
		this.hasSubtypes = true;
	}

}
