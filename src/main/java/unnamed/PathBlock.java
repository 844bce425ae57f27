/*
 * Block with metadata variants, where value 1 is folded into 0 for item stacks and weak power, and
 * value 2 gets its own top and side icons. registerBlockIcons loads those two icons. getFloatStats
 * picks a face icon from the world, checking the block above. getIcon picks one from the face and
 * metadata only. addDrops lists the 0 and 2 variants.
 */
package unnamed;

import java.util.List;

public final class PathBlock extends Block
{

	private TimeCommand timeCommand;
	private SettingsScreen settingsScreen;
	private FloatStatsProvider openResult;
	private FloatStatsProvider blockedResult;
	private FlatTool flatTool;
	public static String[] screenTitle;

	@Override
	public final ItemStack2 createItemStack(int i)
	{
		// Folding 1 into 0 leaves 0 and 2 as the variants addDrops lists.
		if(i == 1)
		{
			i = 0;
		}
		return super.createItemStack(i);
	}

	@Override
	public final void registerBlockIcons(LayerResolver register)
	{
		super.registerBlockIcons(register);
		// These fields stay null until this runs, so the icon lookups below need it first.
		openResult = register.registerIcon(statusText() + FallbackStrings.stringTable[883]);
		blockedResult = register.registerIcon(statusText() + FallbackStrings.stringTable[884]);
	}

	@Override
	public final int getWeakPower(World world, int i, int j, int k)
	{
		int l = world.getBlockMetadata(i, j, k);
		// Weak power equals the metadata with 1 mapped to 0; meta 2 gives 2, and other values pass
		// through unchanged.
		if(l == 1)
		{
			l = 0;
		}
		return l;
	}

	@Override
	public final void addDrops(Actor category, List list)
	{
		list.add(new ItemStack2(this, 1, 0));
		list.add(new ItemStack2(this, 1, 2));
	}

	public PathBlock()
	{
		super(Block2.ground);
		parent = Opcode.nullOpcode;
	}

	@Override
	public final int getRenderType(int i)
	{
		return 0;
	}

	@Override
	public final FloatStatsProvider getFloatStats(BlockAccess access, int i, int j, int k, int l)
	{
		int meta;
		// For meta 2, face 1 gets openResult and face 0 falls through to blockIcon; any other face
		// depends on the block above.
		if((meta = access.getBlockMetadata(i, j, k)) == 2)
		{
			if(l == 1)
			{
				return openResult;
			}
			if(l != 0)
			{
				Block upper;
				Block2 material;
				if((material = (upper = access.getBlockState(i, j + 1, k)).statusText) == Block2.PRIMARY
						|| material == Block2.SECONDARY)
				{
					// With a PRIMARY or SECONDARY material above, the face copies
					// the grass block.
					return Blocks.grass.getFloatStats(access, i, j, k, l);
				}
				Block upperBlock;
				// A dirt or grass block above keeps blockIcon; any other block gives
				// blockedResult.
				if(((upperBlock = access.getBlockState(i, j + 1, k)) != Blocks.dirt)
						&& (upperBlock != Blocks.grass))
				{
					return blockedResult;
				}
			}
		}
		return this.blockIcon;
	}

	@Override
	public final FloatStatsProvider getIcon(int i, int j)
	{
		// Same choice without world access: meta 2 gives openResult on face 1, blockedResult on
		// faces other than 0 and 1, and blockIcon otherwise.
		if(j == 2)
		{
			if(i == 1)
			{
				return openResult;
			}
			if(i != 0)
			{
				return blockedResult;
			}
		}
		return this.blockIcon;
	}

	static
	{
		// Three titles, the first two from the same string.
		screenTitle = (new String[]
		{ StringTable2.strings[760], StringTable2.strings[760], FallbackStrings.stringTable[885] });
	}
}
