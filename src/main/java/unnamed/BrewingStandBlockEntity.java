/*
 * Tracks four item slots, output slots 0 to 2 and a transfer slot 3, and saves them to NBT with a
 * countdown value and an optional custom name. On each onLoad call, a countdown of 400 calls
 * starts when hasTransferableItem finds that the slot 3 item would change a potion in slots 0 to
 * 2. Later calls decrement the countdown. It is cancelled if that check fails or the slot 3 item
 * changes. At zero, each potion's damage is rewritten through adjustForStack and the ingredient is
 * consumed or replaced. Every call also sends a block update when the set of occupied output slots
 * changes.
 */
package unnamed;

import java.util.List;

public class BrewingStandBlockEntity extends BlockEntity implements EventSink
{
	private Actor lastActor;

    private static int[] topSlots = {3};
	private int lastPowerMask;
	private ItemSlotArray clock;

    public String customName;
    public ItemStack2[] slots = new ItemStack2[4];
    private static int[] sideSlots = {0, 1, 2};
	public int transferCooldown;

	@Override
	public final void openInventory() {}

	@Override
    public final boolean isUsableBy(AbstractPlayer player)
    {
        // Usable only while this entity is still the one registered at its position and the player
        // is within 8 blocks of the block centre (squared distance 64).
        return world.getBlockEntity(x, y, z) != this ? false :
			player.distanceToSquaredOf((double)x + 0.5, (double)y + 0.5, (double)z + 0.5) <= 64;
    }

	@Override
	public final int[] getIndices(int side) {
		// Side 1 reaches only the transfer slot; every other side reaches output slots 0 to 2.
		return side == 1 ? topSlots : sideSlots;
	}
	@Override
	public final void closeInventory() {}
	@Override
	public final void writeToNbt(NbtCompound tag)
	{
		super.writeToNbt(tag);
		tag.putShort(LiteralStrings.literals[548], (short)transferCooldown);
		NbtList list = new NbtList();

        for (int i = 0; i < slots.length; ++i)
        {
            // Empty slots are skipped, and each saved compound records its slot index so
            // readFromNbt can put it back in place.
            if (slots[i] != null)
            {
                NbtCompound slotTag = new NbtCompound();
                slotTag.putByte(CommonStrings.entries[559], (byte)i);
                slots[i].writeToNbt(slotTag);
                list.add(slotTag);
            }
        }

        tag.put(LocalizedStrings.entries[80], list);

        // isEmpty2 is true only for a non-null, non-empty custom name, so the name key is written
        // only then.
        if (isEmpty2())
        {
            tag.putString(CommonStrings.entries[558], customName);
        }
	}

	@Override
	public final boolean isEmpty2()
	{
		return customName != null && customName.length() > 0;
	}

	private static int adjustForStack(int i, ItemStack2 stack)
	{
		// With no stack, or one that is no brewing ingredient, the value is passed through unchanged.
		return stack != null && stack.item.isPotionIngredient(stack) ? ItemStatTable.applySpec(i, stack.item.getEffectName(stack)) : i;
    }

	@Override
    public final void set(int par1, ItemStack2 par2ItemStack)
    {
		if(par1 >= 0 && par1 < slots.length) slots[par1] = par2ItemStack;
    }

    @Override
    public final ItemStack2 get(int par1)
    {
		if(par1 >= 0 && par1 < slots.length)
		{
			ItemStack2 itemstack = slots[par1];
			// Reading a slot through get also empties it, so the caller takes ownership of the
			// returned stack.
			slots[par1] = null;
			return itemstack;
		}

		return null;
    }
	@Override
	public final int size2() { return slots.length; }
	@Override
    public final String describe()
    {
        return this.isEmpty2() ? this.customName : LiteralStrings.literals[547];
    }

	@Override
	public final ItemStack2 subList(int i, int i2)
	{
		if(i >= 0 && i < slots.length)
		{
			ItemStack2 itemstack = slots[i];
			slots[i] = null;
			return itemstack;
		}

		return null;
	}

	@Override
	public final boolean onEventWithCount(int i, ItemStack2 stack, int j) { return true; }
	@Override
	public final void onLoad()
	{
		// Countdown branch: a value above zero means a transfer is already under way.
		if(transferCooldown > 0)
		{
			--transferCooldown;
			if(transferCooldown == 0)
			{
				if(hasTransferableItem())
				{
					ItemStack2 transfer = slots[3];

					for(int i = 0; i < 3; ++i)
					{
						if(slots[i] != null && slots[i].item == SymbolRegistry.potion)
						{
							int outMeta = slots[i].damage, mask = adjustForStack(outMeta, transfer);

							List<String> src = SymbolRegistry.potion.getCachedEntries(outMeta),
							  dst = SymbolRegistry.potion.getCachedEntries(mask);

							// When the potion's entry list stays the same, or the new value has
							// none, the damage changes only if the item becomes charged; otherwise
							// any differing value is written.
							if(outMeta > 0 && src == dst || src != null && (src.equals(dst) || dst == null))
							{
								if(!PotionItem.isCharged(outMeta) && PotionItem.isCharged(mask))
									slots[i].setDamage(mask);
							}
							else if(outMeta != mask) slots[i].setDamage(mask);
						}
					}

					// A transfer item with a container (e.g. a bucket) is replaced by that container rather
					// than used up.
					if(transfer.item.hasContainer()) slots[3] = new ItemStack2(transfer.item.parent);
					else
					{
						--slots[3].count;

                        if (slots[3].count <= 0)
                        {
                            slots[3] = null;
                        }
					}
				}
				this.reverse();
			}
			else if(!hasTransferableItem())
			{
				transferCooldown = 0;
				this.reverse();
			}
			else if(lastActor != slots[3].item)
			{
				transferCooldown = 0;
				reverse();
			}
		}
		else if(hasTransferableItem())
		{
			// The item is recorded here and compared against slot 3 on every later call.
			transferCooldown = 400;
			lastActor = slots[3].item;
		}
		// one bit per occupied output slot
		int powerMask = 0;

		// Bit i marks output slot i as occupied; for example, slots 0 and 2 filled give 1 | 4 = 5.
		for(int i = 0; i < 3; ++i) if(slots[i] != null) powerMask |= 1 << i;
		// Comparing with the previous mask means a block update goes out only when occupancy
		// changes, not on every call.
		if(powerMask != lastPowerMask)
		{
			lastPowerMask = powerMask;
			world.sendBlockUpdate(x, y, z, powerMask, 2);
		}
		super.onLoad();
	}

	@Override
	public final void readFromNbt(NbtCompound tag)
	{
		super.readFromNbt(tag);
		NbtList list = tag.getList(LocalizedStrings.entries[80], 10);
        // Reallocating the array clears slots missing from the tag; saved indices outside 0 to 3
        // are dropped.
        slots = new ItemStack2[this.size2()];

		for(int i = 0; i < list.size(); ++i)
		{
			NbtCompound compound = list.getCompound(i);
			byte j;

            if ((j = compound.getByte(CommonStrings.entries[559])) >= 0 && j < slots.length)
            {
				slots[j] = ItemStack2.fromTag(compound);
            }
		}
		transferCooldown = tag.getShort(LiteralStrings.literals[548]);
        // Type 8 is the NBT string tag, so a name stored under another type is ignored.
        if (tag.hasKey(CommonStrings.entries[558], 8))
        {
            customName = tag.getString(CommonStrings.entries[558]);
        }
	}

	private boolean hasTransferableItem()
	{
		// Needs a non-empty ingredient in slot 3, then returns true as soon as one potion would be
		// changed by the same rules onLoad applies.
		if(slots[3] == null || slots[3].count <= 0) return false;
		ItemStack2 transfer = slots[3];
		if(!transfer.item.isPotionIngredient(transfer)) return false;

		for(int i = 0; i < 3; ++i)
		{
			if(slots[i] != null && slots[i].item == SymbolRegistry.potion)
			{
				int outMeta = slots[i].damage, mask = adjustForStack(outMeta, transfer);

				if(!PotionItem.isCharged(outMeta) && PotionItem.isCharged(mask)) return true;
				List<String> src = SymbolRegistry.potion.getCachedEntries(outMeta);
				List<String> dst = SymbolRegistry.potion.getCachedEntries(mask);

				// This mirrors the condition in onLoad: no change counts when the entry lists
				// match or the target has none.
				if(outMeta <= 0 || src != dst)
				{
					if(src != null && (src.equals(dst) || dst == null)) continue;
					if(outMeta != mask) return true;
				}
			}
		}

		return false;
	}
	@Override
	public final ItemStack2 peek(int i) { return i >= 0 && i < slots.length ? slots[i] : null; }
	@Override
	public final int capacity() { return 64; }

	@Override
	public final boolean insert(int i, ItemStack2 stack)
	{
		// Slot 3 accepts any brewing ingredient; the other slots accept only the two output items.
		return i == 3 ? stack.item.isPotionIngredient(stack) : stack.item == SymbolRegistry.potion || stack.item == SymbolRegistry.glassBottle;
	}

	@Override
	public final boolean onEvent(int i, ItemStack2 stack) { return insert(i, stack); }
}
