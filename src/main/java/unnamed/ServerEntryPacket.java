/*
 * Carries a name, a flag and a level, which are written and read in the same order: string,
 * boolean, short. handlePacket casts the handler to ElementVisitor, so any other handler type
 * throws ClassCastException.
 */
package unnamed;

public final class ServerEntryPacket extends Packet {

	private LivingEntity handler2;

	@Override
	public final void handlePacket(PacketHandler handler) {
		((ElementVisitor) handler).visit(this);
	}

	public String name;
	public boolean enabled;
	public int level;
	public ServerEntryPacket(String name, boolean enabled, int level) {
		this.name = name;
		this.enabled = enabled;
		this.level = level;
	}

	@Override
	public final void writePacket(PacketBuffer packetbuffer) {
		packetbuffer.writeString(name);
		packetbuffer.writeBoolean(enabled);
		packetbuffer.writeShort(level);
	}

	@Override
	public final void readPacket(PacketBuffer packetbuffer) {
		// The name is read with a length argument of 16.
		name = packetbuffer.readString(16);
		enabled = packetbuffer.readBoolean();
		level = packetbuffer.readShort();
	}

	/**
	 * Used before readPacket; the fields keep their defaults until it runs.
	 */
	public ServerEntryPacket() {
	}

	private RegionPlacer decoder;
	private ControlledEntity cache;
}
