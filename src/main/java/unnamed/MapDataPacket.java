package unnamed;

/**
 * One update of a map to a player who carries it (MapActor.getUseResult): the map's number (the
 * stack's damage) and the bytes ChunkSyncEncoder made, which the client's copy of the map reads
 * back (MapState.readUpdate).
 */
public final class MapDataPacket extends Packet {
    public int mapId;
    public byte[] data;

    public MapDataPacket() {
    }

    public MapDataPacket(int mapId, byte[] data) {
        this.mapId = mapId;
        this.data = data;
    }

    @Override
    public final void readPacket(PacketBuffer buffer) {
        this.mapId = buffer.readVarInt();
        this.data = new byte[buffer.readUnsignedShort()];
        buffer.readBytes(this.data);
    }

    @Override
    public final void writePacket(PacketBuffer buffer) {
        buffer.writeVarInt(this.mapId);
        buffer.writeShort(this.data.length);
        buffer.writeBytes(this.data);
    }

    @Override
    public final void handlePacket(PacketHandler handler) {
        ((ElementVisitor)handler).visit(this);
    }
}
