/*
 * Keeps a beacon's one-item slot and its effect state. Every 80 world ticks onLoad counts the
 * complete layers of base blocks below it (levels, 0 to 4). On the server it then applies the
 * chosen effects to players in range. setPrimaryEffect and setSecondaryEffect keep an effect id
 * only if the current levels unlock a tier that holds it. The levels and both effect ids are saved
 * to and loaded from NBT and sent in the update packet.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;

public class BeaconTileEntity extends BlockEntity implements Inventory{

	private ItemStack2 contents;                                  //beacons can store one item
	public String customName;
	public float rangeModifier;
	public long timestamp;
	/**
	 * Starts at -1, below any count onLoad can set, so a first scan that reaches four layers
	 * counts as a rise.
	 */
	public int levels = -1;
	public int primaryEffect;
	public int secondaryEffect;
	public boolean active;
	/**
	 * Tier i unlocks once levels exceeds i; setPrimaryEffect searches the first three tiers, and
	 * setSecondaryEffect searches all four once levels is 4.
	 */
	public static Potion[][] effectTiers = new Potion[][]
	{
		{Potion.speedEffect, Potion.hasteEffect},
		{Potion.fireResistanceEffect, Potion.nauseaEffect},
		{Potion.strengthEffect},
		{Potion.resistanceEffect},
	};

	@Override
	public final ItemStack2 peek(int index)
	{
		// Returns the stored stack without removing it; any other index has no slot.
		if (index == 0)
		{
			return contents;
		}
		return null;
	}

	/**
	 * Returns the maximum squared distance between the entity and a player for
	 * the entity to render.
	 */
	@Override
	public final double getRenderDistanceSq()
	{
		// 65536 is 256 squared, so the beacon renders from up to 256 blocks away.
		return 65536D;
	}

	@Override
	public final void closeInventory()
	{
		return;
	}

	@Override
	public final ItemStack2 get(int index)
	{
		// Removes and returns the whole stack, leaving the slot empty.
		if (index == 0 && contents != null)
		{
			ItemStack2 stack = contents;
			contents = null;
			return stack;
		}
		return null;
	}

	public final void setSecondaryEffect(int targetHash)
	{
		// Cleared first, so an id not found in any tier leaves no secondary effect.
		secondaryEffect = 0;
		
		// Below four levels no secondary effect can be set at all.
		if (levels >= 4)
		{
			for (int i = 0; i < 4; ++i)
			{
				Potion[] tier;
				int potionCount = (tier = effectTiers[i]).length;
				for (int j = 0; j < potionCount; ++j)
				{
					Potion effect;
					if ((effect = tier[j]).potionId == targetHash)
					{
						secondaryEffect = targetHash;
						return;
					}
				}
			}
		}
	}

	/**
	 * Assume that the specified NBTTagCompound is not null.
	 */
	@Override
	public final void writeToNbt(NbtCompound tag)
	{
		super.writeToNbt(tag);
		// Besides the base data, this method stores only the two effect ids and levels.
		tag.setInteger(LiteralStrings.literals[893], primaryEffect);
		tag.setInteger(LiteralStrings.literals[894], secondaryEffect);
		tag.setInteger(LiteralStrings.literals[895], levels);
	}

	public final void setPrimaryEffect(int effectId)
	{
		// Cleared first, so an id outside the unlocked tiers leaves no primary effect; for
		// example, with levels 1 only tier 0 is searched.
		primaryEffect = 0;

		// only the tiers unlocked by the current levels (at most three) are allowed
		for (int i = 0; i < levels && i < 3; ++i)
		{
			Potion[] tier = effectTiers[i];
			for (int j = 0; j < tier.length; ++j)
			{
				if (tier[j].potionId == effectId)
				{
					primaryEffect = effectId;
					return;
				}
			}
		}
	}

	// The name FurnaceMenu calls isUsableBy by.
	public final boolean isUsableByPlayer(AbstractPlayer player)
	{
		return this.isUsableBy(player);
	}

	@Override
	public final boolean isUsableBy(AbstractPlayer player)
	{
		// Usable only while this entity is still the one at its position and the player is within
		// 8 blocks (64 squared) of the block's center.
		return world.getTileEntity(x, y, z) == this && player.distanceToSquaredOf(x + 0.5D, y + 0.5D, z + 0.5D) <= 64D;
	}

	@Override
	public final void onLoad()
	{
		// Runs only when world time is a multiple of 80, so the scan and the effect refresh happen
		// every 80 ticks.
		if (world.worldInfo.getWorldTime() % 80L == 0L)
		{
			int oldLevels = levels;
			// If the sky above the beacon is blocked, the beacon turns off with no levels.
			if (world.canSeeSky(x, y + 1, z))
			{
				active = true;
				levels = 0;

				// count the complete layers of base blocks below, up to four
				for (int currentLevel = 1; currentLevel <= 4; levels = currentLevel++)
				{
					int layerY = y - currentLevel;
					// Stops at the bottom of the world, keeping the layers counted so far.
					if (layerY < 0)
					{
						break;
					}

					boolean complete = true;

					// The break in the zPos loop ends only that loop; checking complete here stops
					// the xPos loop as well.
					for (int xPos = x - currentLevel; xPos <= x + currentLevel && complete; ++xPos)
					{
						for (int zPos = z - currentLevel; zPos <= z + currentLevel; ++zPos)
						{
							Block block;
							if ((block = world.getBlockState(xPos, layerY, zPos)) != Blocks.emeraldBlock && block != Blocks.goldBlock && block != Blocks.diamondBlock && block != Blocks.ironBlock)
							{
								complete = false;
								break;
							}
						}
					}

					if (!complete)
					{
						break;
					}
				}

				if (levels == 0)
				{
					active = false;
				}
			}
			else
			{
				active = false;
				levels = 0;
			}

			// Only on the server, and only when a scan raises levels to 4 from a lower count, does
			// each player in a box around the layers below get the stat. The box is widened by 10
			// across and 5 vertically.
			if (!world.isClientSide && levels == 4 && oldLevels < levels)
			{
				List localList = world.getEntitiesWithinAABB(
						AbstractPlayer.class,
						BoundingBox.create(x, y, z, x, y - 4, z)
								.expand(10D, 5D, 10D),
						(EntityFilter) null);
				Iterator i = localList.iterator();

				while (i.hasNext())
				{
					AbstractPlayer player = (AbstractPlayer) i.next();
					player.addStat(ItemRegistry.sapling, 1);
				}
			}

			if (active && levels > 0 && !world.isClientSide && primaryEffect > 0)
			{
				// Range grows with levels: 20 blocks at one level, 50 at four.
				double range = levels * 10 + 10;
				int amplifier = 0;
				
				// With four levels and the same effect picked for both, the primary is applied at
				// amplifier 1 and no separate secondary is applied.
				if (levels >= 4 && primaryEffect == secondaryEffect)
				{
					amplifier = 1;
				}

				BoundingBox localBoundingBox = BoundingBox.create(x, y, z, x + 1, y + 1, z + 1).expand(range, range, range);
				// The top of the box is raised to 256, so players anywhere above the beacon within
				// the horizontal range are reached.
				localBoundingBox.maxY = 256.0D;
				List localList = world.getEntitiesWithinAABB(AbstractPlayer.class, localBoundingBox, (EntityFilter) null);
				Iterator i = localList.iterator();

				AbstractPlayer player;
				while (i.hasNext())
				{
					player = (AbstractPlayer) i.next();
					player.addEffect(new ItemSlot(primaryEffect, 180, amplifier, true));
				}

				// A secondary effect that differs from the primary goes to the same players at
				// amplifier 0.
				if (levels >= 4 && primaryEffect != secondaryEffect && secondaryEffect > 0)
				{
					i = localList.iterator();

					while (i.hasNext())
					{
						player = (AbstractPlayer) i.next();
						player.addEffect(new ItemSlot(secondaryEffect, 180, 0, true));
					}
				}
			}
		}
	}

	/**
	 * Assume that the specified NBTTagCompound is not null.
	 */
	@Override
	public final void readFromNbt(NbtCompound tag)
	{
		super.readFromNbt(tag);
		// Values are assigned as read, without the tier checks the setters apply.
		primaryEffect = tag.getInteger(LiteralStrings.literals[893]);
		secondaryEffect = tag.getInteger(LiteralStrings.literals[894]);
		levels = tag.getInteger(LiteralStrings.literals[895]);
	}

	/**
	 * Returns the size of the inventory.
	 */
	@Override
	public final int capacity()
	{
		return 1;
	}

	@Override
	public final Packet getUpdatePacket()
	{
		NbtCompound tag = new NbtCompound();
		writeToNbt(tag);
		// The packet carries the fields writeToNbt stores, with the number 3 passed alongside the
		// position.
		return new EntityUpdatePacket(x, y, z, 3, tag);
	}

	@Override
	public final boolean isEmpty2()
	{
		// True only for a non-null, non-empty customName; describe uses this to choose the name.
		return customName != null && customName.length() > 0;
	}

	@Override
	public final ItemStack2 subList(int index, int count)
	{
		if (index == 0 && contents != null)
		{
			ItemStack2 stack;
			// Taking at least the whole stack empties the slot; otherwise the stack is split, so 5
			// items and count 2 leave 3 in the slot and return a new stack of 2.
			if (count >= contents.count)
			{
				stack = contents;
				contents = null;
				return stack;
			}
			else
			{
				contents.count -= count;
				return new ItemStack2(contents.item, count, contents.damage);
			}
		}
		return null;
	}

	@Override
	public final void set(int index, ItemStack2 item)
	{
		if (index == 0)
		{
			contents = item;
		}
	}

	@Override
	public final boolean insert(int index, ItemStack2 item)
	{
		// Only emeralds, diamonds, gold ingots and iron ingots may go in the slot.
		if (item.item == SymbolRegistry.emerald
				|| item.item == SymbolRegistry.diamond
				|| item.item == SymbolRegistry.goldIngot
				|| item.item == SymbolRegistry.ironIngot)
		{
			return true;
		}
		return false;
	}

	@Override
	public final int size2()
	{
		return 1;
	}

	/**
	 * Returns the name of the inventory
	 */
	@Override
	public final String describe()
	{
		// Falls back to a fixed default name when no custom name is set.
		return isEmpty2() ? customName : LiteralStrings.literals[896];
	}

	@Override
	public final void openInventory()
	{
	}
}
