/*
 * Defines a non-solid block 0.75 high whose block entity is made by getRegion and takes the placed
 * item's display name in onBlockPlacedBy. On the server, activating the block passes that name to
 * the player. getIcon picks one of three icons per side, and those icons stay null until
 * registerBlockIcons resolves them. randomDisplayTick sometimes spawns particles that start above
 * the block and move toward cells on a ring around it.
 */
package unnamed;

import java.util.Random;

/**
 * Block with a nameable block entity that spawns particles around itself.
 */
public final class EnchantingTableBlock extends AbstractBlock
{
	private EnumOrdinalMap4				primaryItems;
	private ModLogger logger;
	private FloatStatsProvider			defaultSlot;

	private FloatStatsProvider					leftSlot;
	private FloatStatsProvider					rightSlot;
	private BlockEntityData		tooltipText;
	private ContainerChest		tickCounter;

	public EnchantingTableBlock()
	{
		super(Block2.material);
		// The bounds cover the whole footprint but only 0.75 of the height, which is why both
		// isSolid and isNormalCube below report false.
		setBlockBounds(0.0F, 0.0F, 0.0F, 1.0F, 0.75F, 1.0F);
		lightLevel = 0;
		parent = Opcode.intOpcode;
	}

	@Override
	public final boolean isSolid()
	{
		return false;
	}

	@Override
	public final boolean isNormalCube()
	{
		return false;
	}

	/**
	 * On the server, notifies the player with the block entity's name.
	 */
	@Override
	public final boolean onBlockActivated(World world, int x, int y, int z, AbstractPlayer player, int side, float a,
			float b, float c)
	{
		// The client only reports the activation as handled; the entity lookup and the player call
		// happen on the server alone.
		if (world.isClientSide)
		{
			return true;
		}
		else
		{
			EnchantingTableBlockEntity tileEntityChest = (EnchantingTableBlockEntity) world.getTileEntity(x, y, z);
			// The stored name is passed when one is set, otherwise null.
			player.displayEnchantment(x, y, z, tileEntityChest.hasName() ? (tileEntityChest.hasName() ? tileEntityChest.name : StringTable5.stringTable[132]) : null);
			return true;
		}
	}

	@Override
	public final FloatStatsProvider getIcon(int side, int damage)
	{
		// Side 0 gets rightSlot, side 1 gets leftSlot and every other side gets defaultSlot;
		// damage is ignored.
		return side == 0 ? rightSlot : (side == 1 ? leftSlot : defaultSlot);
	}

	/**
	 * Copies the display name of the placed item to the block entity.
	 */
	@Override
	public final void onBlockPlacedBy(World world, int x, int y, int z, LivingEntity entity, ItemStack2 item)
	{
		super.onBlockPlacedBy(world, x, y, z, entity, item);
		// Only named items change the entity's name; otherwise it keeps the name it was created
		// with.
		if (item.hasDisplayName())
		{
			EnchantingTableBlockEntity tileEntityChest = (EnchantingTableBlockEntity) world.getTileEntity(x, y, z);
			String displayName = item.getDisplayName();
			EnchantingTableBlockEntity tileEntityChest2 = tileEntityChest;
			tileEntityChest2.name = displayName;
		}
	}

	@Override
	public final void registerBlockIcons(LayerResolver container)
	{
		// Each icon name is the texture prefix plus a suffix taken from a string table.
		defaultSlot = container.resolveByName(getTexturePrefix() + ApiStrings.strings[750]);
		leftSlot = container.resolveByName(getTexturePrefix() + CommonStrings.literals[897]);
		rightSlot = container.resolveByName(getTexturePrefix() + FallbackStrings.stringTable[28]);
	}

	@Override
	public final BlockEntity getRegion(int metadata)
	{
		return new EnchantingTableBlockEntity();
	}

	@Override
	public final void randomDisplayTick(World world, int x, int y, int z, Random random)
	{
		super.randomDisplayTick(world, x, y, z, random);

		// for() loops controlling the checked area
		int a;
		int b;

		int c;

		// Walks a 5 by 5 square centred on the block; with the jump below, only its 16 edge cells
		// are visited.
		for (a = x - 2; a <= x + 2; ++a)
		{
			for (b = z - 2; b <= z + 2; ++b)
			{
				// inner rows jump straight to the far edge
				if (a > x - 2 && a < x + 2 && b == z - 1)
				{
					// For rows x-1 to x+1, b goes from z-2 straight to z+2, so each of those rows
					// gives two cells and the inner 3 by 3 is skipped.
					b = z + 2;
				}

				// Each edge cell has a 1 in 16 chance per call of being examined.
				if (random.nextInt(16) == 0)
				{
					for (c = y; c <= y + 1; ++c)
					{
						if (world.getBlockState(a, c, b) != Blocks.air)
						{
							continue;
						}

						// The cell halfway to the centre must pass canGrowAt, or the remaining
						// height is skipped; integer division makes edge cell (x+2, z-2) test
						// (x+1, z-1) and (x-1, z-2) test (x, z-1).
						if (!world.canGrowAt(x + (a - x) / 2, c, z + (b - z) / 2))
						{
							break;
						}
						// Particles start two blocks above the block's centre and get a velocity
						// toward the edge cell with up to one block of random jitter per axis.
						world.spawnParticle(StringTable5.stringTable[701], x + 0.5D, y + 2.0D, z + 0.5D, a - x
								+ random.nextFloat() - 0.5D, c - y - random.nextFloat() - 1.0F, b - z
								+ random.nextFloat() - 0.5D);
					}
				}
			}
		}
	}
}
