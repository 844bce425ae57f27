/*
 * Works out and reads a block's facing from its metadata. The two low bits hold a variant from 0
 * to 3, and bits 2 and 3 hold an axis: 0 for sides 0/1, 8 for sides 2/3 and 4 for sides 4/5.
 * onBlockDestroyed builds that value from the side it is given. getIcon returns getVariantState
 * for the two faces on the stored axis and createStateFromMeta for every other face. The item form
 * keeps only the variant bits.
 */
package unnamed;

public abstract class FacingBlock extends Block
{
	private SpawnAttempt modelCache;

	public FloatStatsProvider defaultState3;

	@Override
	public final int getTickRate()
	{
		return 31;
	}

	private FlameEnchantment blockState2;

	@Override
	public final int onBlockDestroyed(World world, int xPos, int yPos, int zPos, int side, float clickX, int meta)
	{
		int newMeta = meta;

		// Only the variant bits carry over, so any old axis bits are dropped before the new ones
		// are set. For example, meta 13 with side 4 gives 1 | 4 = 5.
		newMeta = (meta & 3);

		// A side outside 0 to 5 matches no case and returns the variant with axis 0, the same as
		// sides 0 and 1.
		switch(side)
		{
			case 0:
			case 1:
			{
				newMeta |= 0x0000;
			}
			break;

			case 2:
			case 3:
			{
				newMeta |= 0x0008;
			}
			break;

			case 4:
			case 5:
			{
				newMeta |= 0x0004;
			}
			break;
		}

		return newMeta;
	}

	@Override
	public final ItemStack2 createItemStack(int meta)
	{
		// Masking with 3 drops the axis, so blocks that differ only in facing give equal item
		// stacks.
		return new ItemStack2(Actor.wrap(this),1,meta & 3);
	}

	@Override
	public final int getRenderType(int meta)
	{
		// The render type is the variant alone and does not depend on facing.
		return meta & 3;
	}

	public abstract FloatStatsProvider createStateFromMeta(int meta);

	public FacingBlock(Block2 material)
	{
		super(material);
	}

	public FloatStatsProvider getVariantState(int meta)
	{
		return this.defaultState3;
	}

	@Override
	public final FloatStatsProvider getIcon(int side,int meta)
	{
		// 12 selects bits 2 and 3; a value of 12, with both set, matches no branch below.
		int direction = meta & 12;
		int up = meta & 3;

		if(direction == 0)
		{
			if(side == 1 || side == 0)
			{
				return this.getVariantState(up);
			}
		}
		else if(direction == 8)
		{
			if(side == 2 || side == 3)
			{
				return this.getVariantState(up);
			}
		}
		else if(direction == 4)
		{
			if(side == 5 || side == 4)
			{
				return this.getVariantState(up);
			}
		}

		// Faces off the stored axis fall through to here. For example, meta 9 (axis 8, variant 1)
		// on side 0 uses createStateFromMeta(1).
		return this.createStateFromMeta(up);
	}
}
