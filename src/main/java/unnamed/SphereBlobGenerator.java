/*
 * Places a small mound of Blocks.log topped by three Blocks.leaves layers with radii 2, 1 and 0.
 * The log goes one above the first block, walking down from the start, whose material is neither
 * state, stopping at height 0. Nothing is placed unless that block is one of the two replaceable
 * ones, and opaque cubes are never overwritten.
 */
package unnamed;

import java.util.Random;

public final class SphereBlobGenerator
extends Feature {

	private DelayedCall delayedCall;
	private int secondaryBlock;
	private int primaryBlock;

	@Override
	public final boolean generate(World world, Random random, int n, int n2, int n3) {
		Block block;
		while (true) {
			Block block2 = world.getBlockState(n, n2, n3);
			if (block2.material != Block2.StateBase && block2.material != Block2.StateAlternate) break;
			if (n2 <= 0) break;
			--n2;
		}
		block = world.getBlockState(n, n2, n3);
		if (block != Blocks.replaceableOne && block != Blocks.replaceableTwo) {
			return true;
		}
		++n2;
		this.setBlock(world, n, n2, n3, Blocks.log, this.primaryBlock);
		for (int n4 = n2; n4 <= n2 + 2; ++n4) {
			// Radius drops by one per layer, so layers are 5x5, 3x3 and one block; that lone top
			// block counts as a corner and appears only half the time.
			int n5 = 2 - (n4 - n2);
			for (int i = n - n5; i <= n + n5; ++i) {
				int n6 = i - n;
				for (int j = n3 - n5; j <= n3 + n5; ++j) {
					int n7 = j - n3;
					// corners of each layer are left out at random
					if (Math.abs(n6) == n5 && Math.abs(n7) == n5 && random.nextInt(2) == 0) continue;
					Block block3 = world.getBlockState(i, n4, j);
					if (block3.opaqueCube) continue;
					this.setBlock(world, i, n4, j, Blocks.leaves, this.secondaryBlock);
				}
			}
		}
		return true;
	}

	public SphereBlobGenerator(int primaryBlock, int secondaryBlock) {
		super(false);
		this.primaryBlock = primaryBlock;
		this.secondaryBlock = secondaryBlock;
	}
}
