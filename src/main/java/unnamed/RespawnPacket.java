package unnamed;

/**
 * Sends the player to another dimension, or back to life: the client builds a new world.
 */
public final class RespawnPacket extends Packet {
    public int dimension;
    public Difficulty difficulty;
    public FacingDirection gameType;
    public TextFormat worldType;

    public RespawnPacket() {
    }

    public RespawnPacket(int dimension, Difficulty difficulty, TextFormat worldType, FacingDirection gameType) {
        this.dimension = dimension;
        this.difficulty = difficulty;
        this.gameType = gameType;
        this.worldType = worldType;
    }

    @Override
    public final void readPacket(PacketBuffer buffer) {
        this.dimension = buffer.readInt();
        this.difficulty = Difficulty.fromId(buffer.readUnsignedByte());
        this.gameType = FacingDirection.fromCode(buffer.readUnsignedByte());
        this.worldType = TextFormat.fromName(buffer.readString(32767));

        // An unknown type name falls back to the first world type.
        if (this.worldType == null) {
            this.worldType = TextFormat.formatZero;
        }
    }

    @Override
    public final void writePacket(PacketBuffer buffer) {
        buffer.writeInt(this.dimension);
        buffer.writeByte(this.difficulty.id);
        buffer.writeByte(this.gameType.id);
        buffer.writeString(this.worldType.displayName);
    }

    @Override
    public final void handlePacket(PacketHandler handler) {
        ((ElementVisitor)handler).visit(this);
    }
}
