package unnamed;

/**
 * Single string field; read must consume exactly what write writes.
 */
public class StringTag3 extends BasePacket2 {
	
	public String value;
	
	@Override
	public final void write(PacketBuffer buffer) {
		buffer.writeString(value);
	}
	
	@Override
	public final void accept(Visitor3 visitor) {
		((Visitor) visitor).visit(this);
	}

	@Override
	public final void read(PacketBuffer buffer) {
		value = buffer.readString();
	}

}
