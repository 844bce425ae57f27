package unnamed;

/**
 * Tells the clients what a living entity holds or wears in one equipment slot (0 the held item,
 * then the armour).
 */
public final class EquipmentPacket extends Packet {
    public int entityId;
    public int slot;
    public ItemStack2 stack;

    public EquipmentPacket() {
    }

    public EquipmentPacket(int entityId, int slot, ItemStack2 stack) {
        this.entityId = entityId;
        this.slot = slot;
        this.stack = stack == null ? null : stack.copy();
    }

    @Override
    public final void readPacket(PacketBuffer buffer) {
        this.entityId = buffer.readInt();
        this.slot = buffer.readShort();
        this.stack = buffer.readItemStack();
    }

    @Override
    public final void writePacket(PacketBuffer buffer) {
        buffer.writeInt(this.entityId);
        buffer.writeShort(this.slot);
        buffer.writeItemStack(this.stack);
    }

    @Override
    public final void handlePacket(PacketHandler handler) {
        ((ElementVisitor)handler).visit(this);
    }
}
