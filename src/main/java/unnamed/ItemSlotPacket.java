/*
 * Carries the contents of one slot for a window: a window id, two short values, a row byte, an
 * enchant byte and an optional item stack. The fields are written and read in one fixed order,
 * handling goes to the handler's handleItemSlot, and getName formats the fields for display.
 */
package unnamed;

public final class ItemSlotPacket extends Packet {
    public int windowId;
    public short slotIndex;
    public int damage;
    public int slotRow;
    public ItemStack2 itemStack;
    public int enchantLevel;
    private ItemHandler itemHandler;

    public ItemSlotPacket() {
    }

    /**
     * Parameter names differ from the fields they fill: slotId goes to damage, columnId to slotRow
     * and dragType to slotIndex. A null stack stays null; otherwise the field holds the result of
     * copy().
     */
    public ItemSlotPacket(int dataTableId, int slotId, int columnId, int enchantLevel, ItemStack2 itemStack, short dragType) {
        this.windowId = dataTableId;
        this.damage = slotId;
        this.slotRow = columnId;
        this.itemStack = itemStack != null ? itemStack.copy() : null;
        this.slotIndex = dragType;
        this.enchantLevel = enchantLevel;
    }

    @Override
    public final void readPacket(PacketBuffer packetbuffer) {
        // This read order must match writePacket exactly (byte, short, byte, short, byte, stack),
        // or every later field is read from the wrong offset.
        this.windowId = packetbuffer.readByte();
        this.damage = packetbuffer.readShort();
        this.slotRow = packetbuffer.readByte();
        this.slotIndex = packetbuffer.readShort();
        this.enchantLevel = packetbuffer.readByte();
        this.itemStack = packetbuffer.readItemStack();
    }

    @Override
    public final void writePacket(PacketBuffer packetbuffer) {
        packetbuffer.writeByte(this.windowId);
        packetbuffer.writeShort(this.damage);
        packetbuffer.writeByte(this.slotRow);
        packetbuffer.writeShort(this.slotIndex);
        packetbuffer.writeByte(this.enchantLevel);
        packetbuffer.writeItemStack(this.itemStack);
    }

    @Override
    public final void handlePacket(PacketHandler netClientHandler) {
        ((ByteMessageImpl) netClientHandler).handleItemSlot(this);
    }

    @Override
    public final String getName() {
        // Picks between two format strings: one that also takes the item id, count and damage when
        // a stack is present, and one with only the four header fields when it is null.
        return this.itemStack != null ? String
                .format(StringConstants.stringTable[183], this.windowId,
                        this.damage, this.slotRow, this.enchantLevel,
                        Actor.idOf(this.itemStack.item),
                        this.itemStack.count, this.itemStack.damage)
                : String.format(StringConstants.stringTable[184], this.windowId, this.damage, this.slotRow, this.enchantLevel);
    }
}
