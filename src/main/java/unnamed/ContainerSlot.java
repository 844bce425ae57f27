/*
 * A packet that carries an entity id, a count and a damage value. The two-argument constructor
 * sets damage to 0.
 */
package unnamed;

public final class ContainerSlot extends Packet {

    private int slotIndex;
    public int damage;
    public int count;
    private TrackedValue tracker;
    private SlotGroup group;
    private InventoryView view;
    private ContainerLink link;

    public ContainerSlot() {
    }

    public ContainerSlot(Entity entity, int count) {
	this(entity, count, 0);
    }

    public ContainerSlot(Entity entity, int count, int damage) {
	this.slotIndex = entity.entityId;
	this.count = count;
	this.damage = damage;
    }

    @Override
    public final void readPacket(PacketBuffer buf) {
	// readPacket must read in the order writePacket writes: int, then byte, then int. If the order
	// changes on only one side, the fields after the change are misread.
	this.slotIndex = buf.readInt();
	this.count = buf.readByte();
	this.damage = buf.readInt();
    }

    @Override
    public final void writePacket(PacketBuffer buf) {
	buf.writeInt(this.slotIndex);
	buf.writeByte(this.count);
	buf.writeInt(this.damage);
    }

    /**
     * A handler that is not a ByteMessageImpl makes this cast throw a ClassCastException.
     */
    @Override
    public final void handlePacket(PacketHandler handler) {
	((ByteMessageImpl) handler).handlePacket(this);
    }
}
