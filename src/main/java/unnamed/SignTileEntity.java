/*
 * Holds three item slots and runs a timed process over them: slot 0 is the input, slot 1 holds
 * fuel and slot 2 receives results. Each onLoad call counts down the current burn. When the burn
 * is out and the input has a result that fits in slot 2, one fuel item is used and its burn time
 * restarts the countdown. While burning, transferCooldownTicks climbs to 200, and then one input
 * item becomes one result found through SpriteSource. Slots, both counters and the optional custom
 * name are saved and restored through NBT, and insert and getIndices set the per-slot and per-side
 * rules.
 */
package unnamed;

public class SignTileEntity extends BlockEntity implements EventSink {
	/**
	 * Ticks left in the current fuel burn; any value above zero counts as burning.
	 */
	public int cooldownTicks = 0;
	/**
	 * Burn time of the fuel last used; it is not saved, and readFromNbt recomputes it from slot 1.
	 */
	public int transferDelay = 0;
	/**
	 * Progress toward the 200 ticks needed to turn one input item into a result.
	 */
	public int transferCooldownTicks = 0;
	public ItemStack2[] items = new ItemStack2[3];
	private static int[] SLOTS_DOWN;
	private static int[] SLOTS_UP = new int[] {0};
	private static int[] SLOTS_SIDES;
	private TexturePropertyMap owner;
	/** The custom name for this inventory. */
	public String customName;

	@Override
	public final int size2() {
		return this.items.length;
	}

	@Override
	public final boolean isEmpty2() {
		// True when a non-empty custom name is set, not when the slots are empty; describe and
		// writeToNbt rely on this meaning.
		return this.customName != null && this.customName.length() > 0;
	}

	@Override
	public final ItemStack2 peek(int int1) {
		return this.items[int1];
	}

	@Override
	public final ItemStack2 subList(int int1, int int2) {
		// Removes up to int2 items from slot int1: with 10 in the slot, asking for 4 splits off 4
		// and leaves 6, while asking for 12 takes the whole stack and empties the slot.
		if (this.items[int1] != null) {
			if (this.items[int1].count <= int2) {
				ItemStack2 itemStack3 = this.items[int1];
				this.items[int1] = null;
				return itemStack3;
			} else {
				ItemStack2 itemStack3 = this.items[int1].split(int2);
				if (this.items[int1].count == 0)
					this.items[int1] = null;

				return itemStack3;
			}
		} else {
			return null;
		}
	}

	@Override
	public final ItemStack2 get(int int1) {
		// Takes the whole stack out of the slot and leaves it empty.
		if (this.items[int1] != null) {
			ItemStack2 itemStack2 = this.items[int1];
			this.items[int1] = null;
			return itemStack2;
		} else {
			return null;
		}
	}

	@Override
	public final void set(int int1, ItemStack2 itemStack2) {
		this.items[int1] = itemStack2;
		// Stacks over 64 are cut down to 64 after they are stored.
		if (itemStack2 != null && itemStack2.count > this.capacity()) {
			itemStack2.count = this.capacity();
		}
	}

	@Override
	public final String describe() {
		return this.isEmpty2() ? this.customName : StringTable5.stringTable[252];
	}

	@Override
	public final void readFromNbt(NbtCompound nBTTagCompound1) {
		super.readFromNbt(nBTTagCompound1);
		NbtList nBTTagList2 = nBTTagCompound1.getList(LocalizedStrings.strings[80], 10);
		// Reallocating the array leaves empty any slot missing from the saved list, and entries
		// whose slot byte falls outside 0..2 are skipped.
		this.items = new ItemStack2[this.size2()];

		for(int i = 0; i < nBTTagList2.size(); ++i) {
			NbtCompound nBTTagCompound4;
			byte b3 = (nBTTagCompound4 = nBTTagList2.getCompound(i)).getByte(CommonStrings.literals[559]);
			if (b3 >= 0 && b3 < this.items.length) {
				this.items[b3] = ItemStack2.fromTag(nBTTagCompound4);
			}
		}

		this.cooldownTicks = nBTTagCompound1.getShort(StringTable5.stringTable[253]);
		this.transferCooldownTicks = nBTTagCompound1.getShort(StringTable5.stringTable[254]);
		this.transferDelay = getBurnTime(this.items[1]);
		if (nBTTagCompound1.hasKey(CommonStrings.literals[558], 8)) {
			this.customName = nBTTagCompound1.getString(CommonStrings.literals[558]);
		}

	}

	@Override
	public final void writeToNbt(NbtCompound nBTTagCompound1) {
		super.writeToNbt(nBTTagCompound1);
		// Both counters are stored as shorts; the largest burn time, 20000, fits.
		nBTTagCompound1.putShort(StringTable5.stringTable[253], (short)this.cooldownTicks);
		nBTTagCompound1.putShort(StringTable5.stringTable[254], (short)this.transferCooldownTicks);
		NbtList nBTTagList2 = new NbtList();

		for(int i = 0; i < this.items.length; ++i) {
			// Empty slots are not written, and each entry records its slot index as a byte.
			if (this.items[i] != null) {
				NbtCompound nBTTagCompound4;
				(nBTTagCompound4 = new NbtCompound()).putByte(CommonStrings.literals[559], (byte)i);
				this.items[i].writeToNbt(nBTTagCompound4);
				nBTTagList2.add(nBTTagCompound4);
			}
		}

		nBTTagCompound1.put(LocalizedStrings.strings[80], nBTTagList2);
		if (this.isEmpty2()) {
			nBTTagCompound1.putString(CommonStrings.literals[558], this.customName);
		}

	}

	@Override
	public final int capacity() {
		return 64;
	}

	@Override
	public final boolean isUsableBy(AbstractPlayer entityPlayer1) {
		// The block entity at this position must still be this object, and the player must be
		// within 8 blocks of the block centre (squared distance 64).
		return this.world.getBlockEntity(this.x, this.y, this.z) != this ? false : entityPlayer1.distanceToSquaredOf((double)this.x + 0.5D, (double)this.y + 0.5D, (double)this.z + 0.5D) <= 64.0D;
	}

	@Override
	public final void onLoad() {
		boolean flag1 = this.cooldownTicks > 0;
		boolean flag2 = false;
		if (this.cooldownTicks > 0) {
			--this.cooldownTicks;
		}

		if (!this.world.isClientSide) {
			if (this.cooldownTicks != 0 || this.items[1] != null && this.items[0] != null) {
				if (this.cooldownTicks == 0 && this.canFillFromInput()) {
					// Starts a new burn only when the old one has run out; a fuel item with zero
					// burn time leaves cooldownTicks at 0 and is not used.
					this.transferDelay = this.cooldownTicks = getBurnTime(this.items[1]);
					if (this.cooldownTicks > 0) {
						flag2 = true;
						if (this.items[1] != null) {
							--this.items[1].count;
							if (this.items[1].count == 0) {
								// An emptied fuel slot is refilled with a stack of the item's
								// parent, if it has one.
								Actor item = this.items[1].item.parent;
								this.items[1] = item != null ? new ItemStack2(item) : null;
							}
						}
					}
				}

				if (this.isOnCooldown() && this.canFillFromInput()) {
					++this.transferCooldownTicks;
					if (this.transferCooldownTicks == 200) {
						this.transferCooldownTicks = 0;
						if (this.canFillFromInput()) {
							ItemStack2 itemStack3 = SpriteSource.getInstance().findWeightEntry(this.items[0]);
							// The result is copied into an empty output slot, or adds one to the
							// output when it holds the same item.
							if (this.items[2] == null) {
								this.items[2] = itemStack3.copy();
							} else if (this.items[2].item == itemStack3.item) {
								++this.items[2].count;
							}

							--this.items[0].count;
							if (this.items[0].count <= 0) {
								this.items[0] = null;
							}
						}

						flag2 = true;
					}
				} else {
					// Progress resets whenever burning stops or the input can't be processed, so
					// partial progress is lost.
					this.transferCooldownTicks = 0;
				}
			}

			if (flag1 != this.cooldownTicks > 0) {
				flag2 = true;
				// The lit state changes only when burning starts or stops, not on every tick.
				WallSignBlock.setLitState(this.cooldownTicks > 0, this.world, this.x, this.y, this.z);
			}
		}

		if (flag2) {
			this.reverse();
		}

	}

	@Override
	public final boolean onEvent(int int1, ItemStack2 itemStack2) {
		return this.insert(int1, itemStack2);
	}

	@Override
	public final boolean onEventWithCount(int int1, ItemStack2 itemStack2, int int3) {
		// Returns false only for a zero count in slot 1 with an item other than the bucket.
		return int3 == 0 && int1 == 1 && itemStack2.item != SymbolRegistry.bucket ? false : true;
	}

	@Override
	public final void openInventory() {
	}

	@Override
	public final void closeInventory() {
	}

	@Override
	public final int[] getIndices(int int1) {
		// Side 0 reaches slots 2 and 1, side 1 reaches slot 0, and all other sides reach slot 1.
		return int1 == 0 ? SLOTS_DOWN : (int1 == 1 ? SLOTS_UP : SLOTS_SIDES);
	}

	public final boolean isOnCooldown() {
		return this.cooldownTicks > 0;
	}

	@Override
	public final boolean insert(int int1, ItemStack2 itemStack2) {
		// Slot 2 takes nothing, slot 1 takes only fuel, and slot 0 takes anything.
		return int1 != 2 && (int1 != 1 || isFuel(itemStack2));
	}

	private boolean canFillFromInput() {
		if (this.items[0] == null) {
			return false;
		} else {
			// Processing needs an input with a result, and an output slot that is empty or holds
			// the same item with room for more.
			ItemStack2 itemStack1 = SpriteSource.getInstance().findWeightEntry(this.items[0]);
			if (itemStack1 != null) {
				if (this.items[2] != null) {
					if (!this.items[2].isSameItem(itemStack1)) {
						return false;
					}

					// The output counts as full only when its count has reached 64 or its own max
					// stack size, and has also reached the result's max stack size.
					if ((this.items[2].count >= this.capacity() || this.items[2].count >= this.items[2].getMaxStackSize()) && this.items[2].count >= itemStack1.getMaxStackSize()) {
						return false;
					}
				}

				return true;
			} else {
				return false;
			}
		}
	}

	public static boolean isFuel(ItemStack2 itemStack0) {
		return getBurnTime(itemStack0) > 0;
	}

	/** Returns how many ticks the given stack burns as fuel, or 0 if it is no fuel. */
	private static int getBurnTime(ItemStack2 itemStack0) {
		if (itemStack0 == null) {
			return 0;
		} else {
			Actor item = itemStack0.item;
			Block block;
			// Block items go through this block first: fuelBlockA burns 150, blocks with the WOOD
			// map colour burn 300, and fuelBlockB burns 16000. The excluded block, or any other
			// block, falls through to the item checks below.
			if (item instanceof BlockItem && (block = Block.getBlock(item)) != Blocks.excludedBlock) {
				if (block == Blocks.fuelBlockA) {
					return 150;
				}

				if (block.mapColor == Block2.WOOD) {
					return 300;
				}

				if (block == Blocks.fuelBlockB) {
					return 16000;
				}
			}

			// Tools, weapons and hoes whose config, toolMaterial or world text matches the same
			// string table entry burn for 200 ticks.
			if (item instanceof ToolItem && ((ToolItem)item).config.toString().equals(StringTable5.stringTable[64])) {
				return 200;
			} else if (item instanceof WeaponItem && ((WeaponItem)item).toolMaterial.toString().equals(StringTable5.stringTable[64])) {
				return 200;
			} else if (item instanceof HoeItem && ((HoeItem)item).world.toString().equals(StringTable5.stringTable[64])) {
				return 200;
			} else if (item == SymbolRegistry.stick) {
				return 100;
			} else if (item == SymbolRegistry.coal) {
				return 1600;
			} else if (item == SymbolRegistry.lavaBucket) {
				return 20000;
			} else if (item == Actor.wrap(Blocks.sapling)) {
				return 100;
			} else {
				return item == SymbolRegistry.blazeRod ? 2400 : 0;
			}
		}
	}

	static {
		SLOTS_DOWN = new int[]{2, 1};
		SLOTS_SIDES = new int[]{1};
	}
}
