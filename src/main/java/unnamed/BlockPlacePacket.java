package unnamed;

/**
 * The use key on a block (its position, the side clicked and where on it, 0 to 1) with the held
 * stack; face -1 uses the held item in the air.
 */
public final class BlockPlacePacket extends Packet {
    public int x;
    public int y;
    public int z;
    public int face;
    public ItemStack2 stack;
    public float hitX;
    public float hitY;
    public float hitZ;

    public BlockPlacePacket() {
    }

    public BlockPlacePacket(int x, int y, int z, int face, ItemStack2 stack, float hitX, float hitY, float hitZ) {
        this.x = x;
        this.y = y;
        this.z = z;
        this.face = face;
        this.stack = stack != null ? stack.copy() : null;
        this.hitX = hitX;
        this.hitY = hitY;
        this.hitZ = hitZ;
    }

    @Override
    public final void readPacket(PacketBuffer buffer) {
        this.x = buffer.readInt();
        this.y = buffer.readUnsignedByte();
        this.z = buffer.readInt();
        this.face = buffer.readByte();
        this.stack = buffer.readItemStack();
        this.hitX = buffer.readFloat();
        this.hitY = buffer.readFloat();
        this.hitZ = buffer.readFloat();
    }

    @Override
    public final void writePacket(PacketBuffer buffer) {
        buffer.writeInt(this.x);
        buffer.writeByte(this.y);
        buffer.writeInt(this.z);
        buffer.writeByte(this.face);
        buffer.writeItemStack(this.stack);
        buffer.writeFloat(this.hitX);
        buffer.writeFloat(this.hitY);
        buffer.writeFloat(this.hitZ);
    }

    @Override
    public final void handlePacket(PacketHandler handler) {
        ((ByteMessageImpl) handler).handlePlacement(this);
    }
}
