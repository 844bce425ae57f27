/*
 * Carries a set of fields as a packet: an int, a facing, a flag, a variant, a difficulty, a
 * brightness and a text format. writePacket and readPacket must keep the same order, which is the
 * int, the byte holding facing and flag, variant, difficulty id, brightness, then the format name.
 * getName renders the fields through a format string.
 */
package unnamed;

public final class EntityTileData extends Packet {
	public boolean flagged;
	public int x;
	public int brightness;
	public Difficulty difficulty;
	public FacingDirection facing;
	public TextFormat format;
	private ChestFillTable chestFill;
	public int variant;

	@Override
	public final String getName() {
		return String.format(ErrorStrings.strings[889], new Object[] { this.x, this.facing.id, this.flagged, this.variant, this.difficulty, this.brightness });
	}

	@Override
	public final void handlePacket(PacketHandler handler) {
		((ElementVisitor) handler).visit(this);
	}

	public EntityTileData() {
	}

	@Override
	public final void writePacket(PacketBuffer buf) {
		buf.writeInt(this.x);
		// the flag is packed into bit 3 of the facing byte
		int n = this.facing.id;
		if (this.flagged) {
			n |= 8;
		}
		buf.writeByte(n);
		buf.writeByte(this.variant);
		buf.writeByte(this.difficulty.id);
		buf.writeByte(this.brightness);
		buf.writeString(this.format.displayName);
	}

	@Override
	public final void readPacket(PacketBuffer buf) {
		this.x = buf.readInt();
		int n = buf.readUnsignedByte();
		// Example: byte 13 gives flagged true, and 13 & -9 = 5 as the facing code.
		this.flagged = (n & 8) == 8;
		this.facing = FacingDirection.fromCode(n & -9);
		this.variant = buf.readByte();
		this.difficulty = Difficulty.fromId(buf.readUnsignedByte());
		this.brightness = buf.readUnsignedByte();
		this.format = TextFormat.fromName(buf.readString(32767));
		// A format name with no match falls back to formatZero instead of leaving the field null.
		if (this.format == null) {
			this.format = TextFormat.formatZero;
		}
	}

	/**
	 * The parameter order (x, facing, flag, variant, difficulty, brightness, format) differs from
	 * the wire order.
	 */
	public EntityTileData(int n, FacingDirection FacingDirection, boolean bl, int n2, Difficulty d, int n3, TextFormat TextFormat) {
		this.x = n;
		this.variant = n2;
		this.difficulty = d;
		this.facing = FacingDirection;
		this.brightness = n3;
		this.flagged = bl;
		this.format = TextFormat;
	}
}
