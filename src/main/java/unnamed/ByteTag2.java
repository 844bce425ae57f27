/*
 * Packet that carries one integer as a single byte; handling it casts the handler to
 * ElementVisitor and calls visitEnd.
 */
package unnamed;

public final class ByteTag2 extends Packet
{

	private ItemQuadRenderer parent;

	private KnockbackEnchantment sibling;

	private int value;

	private BufferHolder next;

	@Override
	public final void readPacket(PacketBuffer buf) {
		this.value = buf.readUnsignedByte();
	}


	@Override
	public final void handlePacket(PacketHandler handler) {
		// The cast throws ClassCastException if the handler is not an ElementVisitor.
		ElementVisitor ev = (ElementVisitor) handler;
		ev.visitEnd();
    }
	public ByteTag2(int integer) {
		this.value = integer;
	}

	public ByteTag2() {
	}

    @Override
    public final void writePacket(PacketBuffer buf) {
        buf.writeByte(this.value);
    }
}
