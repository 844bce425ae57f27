/*
 * Carries a single string. accept casts the visitor to Visitor and then dispatches this packet to
 * it.
 */
package unnamed;

public class TextPacket extends BasePacket2 {

	private Stage tracker;

	@Override
	public final void accept(Visitor3 visitor) {
		((Visitor) visitor).visit(this);
	}

	public String text;

	@Override
	public final void write(PacketBuffer packetbuffer) {
		packetbuffer.writeString(text);
	}

	@Override
	public final void read(PacketBuffer packetbuffer) {
		text = packetbuffer.readString();
	}

}
