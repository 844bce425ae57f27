/*
 * Packet carrying two floats and two flags. readPacket must read the fields in the same order that
 * writePacket writes them: x, y, flagA, flagB.
 */
package unnamed;

public final class StateMessage extends Packet {
	private ArrayPipeline pipeline;
	public boolean flagA;
	private JsonNumberBuilder jsonBuilder;
	public float posY;
	public float posX;
	public boolean flagB;
	
	/**
	 * Fields keep their default values until readPacket fills them.
	 */
	public StateMessage() {
	}
	
	@Override
	public final void writePacket(PacketBuffer buffer) {
		buffer.writeFloat(this.posX);
		buffer.writeFloat(this.posY);
		buffer.writeBoolean(this.flagA);
		buffer.writeBoolean(this.flagB);
	}
	
	public StateMessage(float posX, float posY, boolean flagA, boolean flagB) {
	    this.posX = posX;
	    this.posY = posY;
	    this.flagA = flagA;
	    this.flagB = flagB;
	}
	
	/**
	 * The handler is cast to ByteMessageImpl, so any other handler type throws ClassCastException.
	 */
	@Override
	public final void handlePacket(PacketHandler handler) {
	    ((ByteMessageImpl) handler).visit(this);
	}
	
	@Override
	public final void readPacket(PacketBuffer buffer) {
	    this.posX = buffer.readFloat();
	    this.posY = buffer.readFloat();
	    this.flagA = buffer.readBoolean();
	    this.flagB = buffer.readBoolean();
	}
}
