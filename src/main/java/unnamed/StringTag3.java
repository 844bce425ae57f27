package unnamed;

/**
 * Single string field; readFrom must consume exactly what writeTo writes.
 */
public class StringTag3 extends BasePacket2 {
	
	public String value;
	
	@Override
	public final void writeTo(PacketBuffer buffer) {
		buffer.writeString(value);
	}
	
	@Override
	public final void write(Visitor3 visitor) {
		((Visitor) visitor).visit(this);
	}

	@Override
	public final void readFrom(PacketBuffer buffer) {
		value = buffer.readString();
	}

}
