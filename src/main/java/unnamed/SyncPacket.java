/*
 * Carries a slot, a count and a flag; writePacket emits byte, short, byte and readPacket reads
 * them back in that order, so both methods must change together.
 */
package unnamed;

public final class SyncPacket extends Packet {

	public int slot;
	public short count;
	private ModelHat hat;
	private boolean enabled;
	private FloatingFireballMob fireball;
	private ResourceLoader2 loader;

	@Override
	public String getName() {
		return String.format(StringTable.strings[79], this.slot, this.count, this.enabled);
	}

	@Override
	public void readPacket(PacketBuffer buffer) {
		this.slot = buffer.readByte();
		this.count = buffer.readShort();
		// Any nonzero byte reads as true, while writePacket only sends 1 or 0.
		this.enabled = buffer.readByte() != 0;
	}

	public SyncPacket(int slot, short count, boolean enabled) {
		this.slot = slot;
		this.count = count;
		this.enabled = enabled;
	}

	public SyncPacket() {
	}

	@Override
	public void writePacket(PacketBuffer buffer) {
		buffer.writeByte(this.slot);
		buffer.writeShort(this.count);
		buffer.writeByte(this.enabled ? 1 : 0);
	}

	/**
	 * Dispatch requires the handler to be a ByteMessageImpl; any other handler throws
	 * ClassCastException.
	 */
	@Override
	public void handlePacket(PacketHandler network) {
		((ByteMessageImpl) network).handle(this);
	}
}
