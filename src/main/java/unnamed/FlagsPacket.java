package unnamed;

public final class FlagsPacket extends Packet {
	public boolean enabled;
	public boolean locked;
	public boolean selected;
	public boolean hidden;
	public float weight;

	private PlayerContainer material;
	public float bias;
	private Style style;

	public FlagsPacket() {
	}

	public FlagsPacket(PlayerAbilities settings) {
		this.enabled = settings.invulnerable;
		this.locked = settings.flying;
		this.selected = settings.allowFlying;
		this.hidden = settings.creativeMode;
		this.weight = settings.flySpeed;
		this.bias = settings.walkSpeed;
	}

	@Override
	public final void readPacket(PacketBuffer buffer) {
		// The four booleans are packed into the low bits of a single byte
		byte flags;
		// The upper four bits are ignored.
		this.enabled = ((flags = buffer.readByte()) & 1) > 0;
		this.locked = (flags & 2) > 0;
		this.selected = (flags & 4) > 0;
		this.hidden = (flags & 8) > 0;
		this.weight = buffer.readFloat();
		this.bias = buffer.readFloat();
	}

	@Override
	public final void writePacket(PacketBuffer buffer) {
		// Bits 1, 2, 4, 8 hold enabled, locked, selected, hidden; enabled plus hidden gives 9.
		byte flags = 0;
		if (this.enabled) {
			flags = 1;
		}

		if (this.locked) {
			flags |= 2;
		}

		if (this.selected) {
			flags |= 4;
		}

		if (this.hidden) {
			flags |= 8;
		}

		// Order must match readPacket: flag byte, then weight, then bias. Swapping the floats
		// would silently exchange their values.
		buffer.writeByte(flags);
		buffer.writeFloat(this.weight);
		buffer.writeFloat(this.bias);
	}

	/**
	 * The server sends the player's abilities to its client; the client sends them back when it
	 * starts or stops flying (id 19 to the server), which the server's play handler takes.
	 */
	@Override
	public final void handlePacket(PacketHandler handler) {
		if (handler instanceof ByteMessageImpl) {
			((ByteMessageImpl) handler).handleAbilities(this);
			return;
		}
		((ElementVisitor) handler).visit(this);
	}

	@Override
	public final String getName() {
		return String.format(StringPool.strings[411], this.enabled, this.locked, this.selected, this.hidden, this.weight, this.bias);
	}
}
