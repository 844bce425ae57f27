/*
 * Consumes a packet on read by pulling two length-limited strings and a boolean and discarding
 * them; writing and client handling do nothing.
 */
package unnamed;

public final class StatusPacketHandler extends AbstractPacket2
{
    @Override
    public final void readServer(PacketBuffer buffer)
    {
        buffer.readString(52);
        buffer.readString(16);
        buffer.readBoolean();
    }

    @Override
    public final void writeServer(PacketBuffer buffer)
    {

    }

    @Override
    public final void handleClient(SocketClient handler)
    {

    }
}
