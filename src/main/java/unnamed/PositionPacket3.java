/*
 * Defines a packet that adds two floats, strength and opacity, ahead of the fields BooleanTag
 * serializes. readPacket reads in the same order that writePacket writes, and handlePacket casts
 * the handler to ByteMessageImpl before dispatching to it.
 */
package unnamed;

public final class PositionPacket3 extends BooleanTag {

	private RecordTableModel relative;
	private TargetedAttackGoal payload;
	private Flags sequence;
	private PlayerCamera camera;
	private ModelCube checksum;
	private FieldAccessor2 timestamp;

	public PositionPacket3(float strength, float opacity, boolean enabled) {
		this.strength = strength;
		this.opacity = opacity;
		this.enabled = enabled;
		// Both constructors set locked. The no-argument form leaves strength and opacity for
		// readPacket to fill.
		this.locked = true;
	}

	public PositionPacket3() {
		this.locked = true;
	}

	@Override
	public final void writePacket(PacketBuffer buffer) {
		buffer.writeFloat(this.strength);
		buffer.writeFloat(this.opacity);
		// The floats go before the superclass data, and readPacket mirrors this order, so
		// reordering only one side misaligns the stream.
		super.writePacket(buffer);
	}

	@Override
	public final void handlePacket(PacketHandler handler) {
		((ByteMessageImpl) handler).handlePacket(this);
	}

	@Override
	public final void readPacket(PacketBuffer buffer) {
		this.strength = buffer.readFloat();
		this.opacity = buffer.readFloat();
		super.readPacket(buffer);
	}
}
