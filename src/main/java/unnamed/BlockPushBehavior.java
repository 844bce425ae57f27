package unnamed;

public final class BlockPushBehavior extends PotionItem2 {

	private FloatValueCache source;
	private Block target;

	private RandomPitchSound direction;

	private TimeCommand cellState;
	private Block resultState;

	@Override
	public final boolean onUseOnBlock(ItemStack2 blockStack, AbstractPlayer player, World world, int x, int y, int z, int face, float hitX, float hitY, float hitZ) {

		// Only face 1 is accepted, and the new block always goes at y + 1.
		if (face != 1)
			return false;
		else if (!(player.canAcceptItem(blockStack) && player.canAcceptItem(blockStack)))
			return false;
		else if (world.getBlockState(x, y, z) == resultState && world.isAirBlock(x, y + 1, z)) {
			// Placement needs the clicked block to be resultState and air above it.
			world.setBlockWithFlags(x, y + 1, z, target);
			// One seed is used per successful placement.
			--blockStack.count;
			return true;
		} else
			return false;
	}

	/**
	 * par3 is the block placed; par4 is the block that must be clicked.
	 */
	public BlockPushBehavior(int par1, float par2, Block par3Block, Block par4Block) {
		super(par1, par2, false);
		this.target = par3Block;
		this.resultState = par4Block;
	}
}
