package unnamed;

/**
 * Tells a playing client why the server drops it; the reason travels as chat JSON.
 */
public final class DisconnectPacket extends Packet
{
    public ArgumentNode reason;

    public DisconnectPacket()
    {
    }

    public DisconnectPacket(ArgumentNode reason)
    {
        this.reason = reason;
    }

    @Override
    public final void readPacket(PacketBuffer buffer)
    {
        this.reason = JsonNodeAdapter.parse(buffer.readString(32767));
    }

    @Override
    public final void writePacket(PacketBuffer buffer)
    {
        buffer.writeString(JsonNodeAdapter.toJson(this.reason));
    }

    @Override
    public final boolean isPriority()
    {
        return true;
    }

    @Override
    public final void handlePacket(PacketHandler handler)
    {
        ((ElementVisitor)handler).visit(this);
    }
}
