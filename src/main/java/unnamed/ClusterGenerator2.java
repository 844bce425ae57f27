/*
 * Scatters a block around a column. It first walks down from the given y while the block there has
 * the AIR or STONE map colour, stopping at y 0. It then makes 128 tries at random nearby spots and
 * places the block, with count passed along and flag 2, wherever the spot is air and
 * canBeConnectedTo accepts it.
 */
package unnamed;

import java.util.Random;

public final class ClusterGenerator2 extends WorldGenerator {
	private ResourcePack4 heightSampler;
	private InputFieldHolder source;
	private Block block;
	private int count;

	public ClusterGenerator2(Block block, int count){
		this.block = block;
		this.count = count;
	}
	@Override
	public final boolean generate(World world, Random random, int x, int y, int z){
		do {
			int scanY;
			Block current;
			if ((current = world.getBlockState(x, scanY = y, z)).mapColor == Block2.AIR || current.mapColor == Block2.STONE) {
				// The descent stops at y 0 so the scan never goes below the bottom layer.
				if (!(y > 0))
					break;

				scanY--;
				y--;
			} else
				break;
		} while (true);

		for (int attempt = 0; attempt < 128; attempt++){
			// The difference of two nextInt(8) calls spans -7 to 7 and clusters near 0; the
			// vertical offset spans -3 to 3 in the same way.
			int placeX = x + random.nextInt(8) - random.nextInt(8);
			int placeY = y + random.nextInt(4) - random.nextInt(4);
			int placeZ = z + random.nextInt(8) - random.nextInt(8);
			if (world.isAir(placeX, placeY, placeZ) && block.canBeConnectedTo(world, placeX, placeY, placeZ)){
				world.setBlock(placeX, placeY, placeZ, block, count, 2);
			}
		}
		return true;
	}
}
