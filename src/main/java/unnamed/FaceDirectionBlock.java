/*
 * A two-variant leaves block whose two low metadata bits choose the variant. Value 1 selects the
 * second icon and may drop an apple, and the same bits are reported as weak power. Icons come from
 * a two-by-two name table whose row is picked by the inherited graphicsLevel, so
 * registerBlockIcons must run before getIcon.
 */
package unnamed;

import java.util.List;

public final class FaceDirectionBlock extends LeavesBlock {
	private Widget blockModel;
	private FileStreamTransport itemModel;
	private StructurePiece2 tintProvider;
	private static String [][] textureNames = new String [][] {{StringTable5.stringTable[465], StringTable5.stringTable[466]}, {StringTable5.stringTable[467], StringTable5.stringTable[468]}};
	private static String[] textureDefaults = new String [] {LiteralStrings.literals[674], LiteralStrings.literals[675]};

	@Override
	public final void registerBlockIcons(LayerResolver iconRegister) {
		// Builds blockVariants row by row. getIcon indexes the row with graphicsLevel, which must
		// therefore stay below the two rows filled here.
		for(int variant = 0; variant < textureNames.length; ++variant) {
			blockVariants[variant] = new FloatStatsProvider[textureNames[variant].length];

			for(int index = 0; index < textureNames[variant].length; ++index) {
				blockVariants[variant][index] = iconRegister.resolveByName(textureNames[variant][index]);
			}
		}

	}

	@Override
	public final int getWeakPower(World world, int x, int y, int z) {
		// Weak power is the two low metadata bits, 0 to 3; for example, metadata 6 gives 2.
		return world.getBlockMetadata(x, y, z) & 3;
	}

	@Override
	public final String[] getVariantNames() {
		return textureDefaults;
	}

	@Override
	public final FloatStatsProvider getIcon(int side, int meta) {
		// Only low-bit value 1 picks column 1; values 0, 2 and 3 all use column 0.
		return (meta & 3) == 1 ? blockVariants[graphicsLevel][1] : blockVariants[graphicsLevel][0];
	}


	@Override
	public final void dropLeafItems(World world, int x, int y, int z, int meta, int chance) {
		// With chance 20, a metadata-1 block drops an apple on about one call in twenty.
		if((meta & 3) == 1 && world.rand.nextInt(chance) == 0) {
			spawnAsEntity(world, x, y, z, new ItemStack2(SymbolRegistry.apple, 1, 0));
		}

	}
	

	@Override
	public final int getRenderType(int value) {
		return super.getRenderType(value) + 4;
	}

	@Override
	public final void addDrops(Actor block, List list) {
		// One stack per variant, damage 0 and 1, matching the two variant names.
		list.add(new ItemStack2(block, 1, 0));
		list.add(new ItemStack2(block, 1, 1));
	}
}
