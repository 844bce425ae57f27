/*
 * Reports the same map color for any metadata and always drops exactly one obsidian item, whatever
 * the random source or fortune.
 */
package unnamed;

import java.util.Random;

public final class ObsidianBlock extends StoneBlock {

	private LootData data;
	private LootSettings settings;

	@Override
	public final PaletteColor getMapColorFor(int meta) {
	      return PaletteColor.COLOR_34;
	   }

	   @Override
	   public final Actor getItemDropped(int meta, Random random, int fortune) {
	      return Actor.wrap(Blocks.obsidian);
	   }

	   @Override
	   public final int getQuantityDropped(Random random) {
	      return 8 - 7;
	   }
}
