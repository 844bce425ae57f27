/*
 * A packet that carries two int positions, written and read as one byte each in the same order, x
 * then y. handlePacket casts the handler to ByteMessageImpl, so any other handler type throws
 * ClassCastException.
 */
package unnamed;

public final class GridPoint extends Packet {

	
	private PacketStage stage;
	private ChunkLightEngine chunk;
	
	public int posX;
	public int posY;
	
	public GridPoint(int par1, int par2) {
		posX = par1;
		posY = par2;
	}
	
	public GridPoint() {}
	
	@Override
	public final void readPacket(PacketBuffer buffer) {
		// The read order must match writePacket, or x and y swap.
		PacketBuffer layer1 = buffer;
		posX = layer1.readByte();
		posY = layer1.readByte();
	}

	@Override
	public final void writePacket(PacketBuffer buffer) {
		PacketBuffer layer1 = buffer;
		layer1.writeByte(posX);
		layer1.writeByte(posY);
	}

	@Override
	public final String getName() {
		return String.format(StringTable5.stringTable[699], posX, posY);
	}

	@Override
	public final void handlePacket(PacketHandler packetHandler) {
		ByteMessageImpl handler = (ByteMessageImpl) packetHandler;
		handler.handlePacket(this);
	}

	
}
