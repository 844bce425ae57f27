/*
 * A packet holding a string, an int mode, a chat visibility, a flag, a difficulty and a second
 * flag. readPacket and writePacket use one fixed order: string, byte, byte, boolean, byte,
 * boolean. The two methods must therefore change together. Both enums travel as their id bytes and
 * are restored through fromId, and getName formats all six values.
 */
package unnamed;

public final class StatusEntry extends Packet
{
    public StatusEntry(String storageId, int model, ChatVisibility slot, boolean active, Difficulty inventoryType, boolean token)
    {
        this.kind = storageId;
        this.mode = model;
        this.context = slot;
        this.enabled = active;
        this.level = inventoryType;
        this.owner = token;
    }
    
    /**
     * Leaves every field at its default for readPacket to fill in.
     */
    public StatusEntry() {}

    @Override
    public final void readPacket(PacketBuffer stream)
    {
        this.kind = stream.readString(7);
        this.mode = (int)stream.readByte();
        this.context = ChatVisibility.fromId(stream.readByte());
        this.enabled = stream.readBoolean();
        this.level = Difficulty.fromId(stream.readByte());
        this.owner = stream.readBoolean();
    }

    @Override
    public final void writePacket(PacketBuffer stream)
    {
        stream.writeString(this.kind);
        // Only the low 8 bits of mode are sent, and the read sign-extends them; 200 comes back as
        // -56.
        stream.writeByte((byte)this.mode);
        // context and level must be non-null here, or reading their id throws.
        stream.writeByte((byte)this.context.id);
        stream.writeBoolean(this.enabled);
        stream.writeByte((byte)this.level.id);
        stream.writeBoolean(this.owner);
    }

    public String         kind;
    public int            mode;
    public ChatVisibility context;
    public boolean        enabled;
    public Difficulty     level;
    public boolean        owner;
    private PacketLogger  handler;
    private DataTag       label;

    @Override
    public final void handlePacket(PacketHandler processor)
    {
        ((ByteMessageImpl)processor).handlePacket(this);
    }

    @Override
    public final String getName()
    {
        return String.format(StringTable.values[284], new Object[] {this.kind, Integer.valueOf(this.mode), 
                                                                      this.context, Boolean.valueOf(this.enabled), 
                                                                      this.level, Boolean.valueOf(this.owner)});
    }
}
