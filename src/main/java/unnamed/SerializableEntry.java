/*
 * Network packet carrying an amount, a flags value and an item stack; writePacket and readPacket
 * use the same order (byte, short, stack), and handlePacket passes it to the handler's visit
 * method.
 */
package unnamed;

public final class SerializableEntry extends Packet {
	private BlockAccess parent;
	private LockState lock;
	public int amount;
	public int flags;
	private TaskWorker metaData;
	public ItemStack2 item;
	private ExtraData extra;

	@Override
	public final void readPacket(PacketBuffer par1PacketBuffer) {
		this.amount = par1PacketBuffer.readByte();
		this.flags = par1PacketBuffer.readShort();
		this.item = par1PacketBuffer.readItemStack();
	}

	public SerializableEntry(int amount, int meta, ItemStack2 item) {
		this.amount = amount;
		this.flags = meta;
		this.item = item == null ? null : item.copy();
	}

	@Override
	public final void writePacket(PacketBuffer par1PacketBuffer) {
		par1PacketBuffer.writeByte(this.amount);
		par1PacketBuffer.writeShort(this.flags);
		par1PacketBuffer.writeItemStack(this.item);
	}

	@Override
	public final void handlePacket(PacketHandler par1NetHandler) {
		((ElementVisitor) par1NetHandler).visit(this);
	}

	/**
	 * Leaves every field at its default for readPacket to fill.
	 */
	public SerializableEntry() {
	}
}
