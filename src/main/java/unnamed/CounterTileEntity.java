/*
 * A 27-slot container bound to an EnderChestBlockEntity through the public tileEntity field, which
 * callers set before opening. Each open adds one to that entity's burnTime and each close
 * subtracts one, and every change is sent as a block event carrying the new count. Slots are saved
 * to and loaded from a list of compounds, each tagged with its slot index.
 */
package unnamed;

public final class CounterTileEntity extends SlotContainer2 {
	public EnderChestBlockEntity tileEntity;
	private VertexSortComparator trigger;

	@Override
	public final void openInventory() {
		if (this.tileEntity != null) {
			++this.tileEntity.burnTime;
			this.tileEntity.world.addBlockEvent(this.tileEntity.x,
					this.tileEntity.y, this.tileEntity.z, Blocks.fire, 1,
					this.tileEntity.burnTime);
		}

		super.openInventory();
	}

	/** Fills the slots from the player's saved list, one compound per stack with its slot index. */
	public final void readFromNBT(NbtList list) {
		for (int i = 0; i < list.size(); ++i) {
			NbtCompound tag = list.getCompound(i);
			// Masking with 255 reads the signed byte as 0–255, so a stored -1 becomes 255, which
			// the size check below then drops.
			int slot = tag.getByte(LiteralStrings.literals[559]) & 255;
			if (slot < this.size2()) {
				// Slots with no entry in the list are not cleared, so they keep whatever they held
				// before.
				this.set(slot, ItemStack2.fromTag(tag));
			}
		}
	}

	public final NbtList writeToNBT(NbtList list) {
		for (int i = 0; i < this.size2(); ++i) {
			// Empty slots are not written, so the saved list can be shorter than the slot count.
			if (this.peek(i) != null) {
				NbtCompound tag = new NbtCompound();
				// The cast is lossless here because the 27 indices all fit in a byte.
				tag.setByte(LiteralStrings.literals[559], (byte)i);
				list.add(this.peek(i).saveToNbt(tag));
			}
		}
		return list;
	}

	public CounterTileEntity() {
		super(MessageTable.strings[505], false, 27);
	}

	@Override
	public final void closeInventory() {
		if (this.tileEntity != null) {
			--this.tileEntity.burnTime;
			this.tileEntity.world.addBlockEvent(this.tileEntity.x,
					this.tileEntity.y, this.tileEntity.z, Blocks.fire, 1,
					this.tileEntity.burnTime);
		}

		super.closeInventory();
		// After a close, later opens and closes leave the entity untouched until tileEntity is set
		// again.
		this.tileEntity = null;
	}

	/**
	 * With no bound tile entity, the check falls through to the superclass. The limit 64 is 8
	 * squared, measured to the block centre.
	 */
	@Override
	public final boolean isUsableBy(AbstractPlayer player) {
		// the tile entity must still be in place and the player within 8 blocks of it
		return (this.tileEntity != null
				&& !(this.tileEntity.world.getTileEntity(this.tileEntity.x,
						this.tileEntity.y, this.tileEntity.z) == this.tileEntity
						&& player.distanceToSquaredOf(this.tileEntity.x + 0.5,
								this.tileEntity.y + 0.5, this.tileEntity.z + 0.5) <= 64.0))
				? false
				: super.isUsableBy(player);
	}
}
