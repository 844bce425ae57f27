/*
 * Packet carrying two strings. Its write order and read order must match: firstValue comes first,
 * then secondValue.
 */
package unnamed;

public class StringPairTag2 extends AbstractPacket2
{
    public String secondValue;
    public String firstValue;

    public StringPairTag2(String firstValue, String secondValue)
    {
        this.firstValue = firstValue;
        this.secondValue = secondValue;
    }

    @Override
    public final void writeServer(PacketBuffer buffer)
    {
        buffer.writeString(firstValue);
        buffer.writeString(secondValue);
    }

    public StringPairTag2(){}

    @Override
    public final void readServer(PacketBuffer buffer)
    {
        // readString is given length limits of 52 for the first value and 1024 for the second.
        this.firstValue = buffer.readString(52);
        this.secondValue = buffer.readString(1024);
    }

    @Override
    public final void handleClient(SocketClient client)
    {
        // The packet is passed to the static SocketClient.sendPacket.
        SocketClient.sendPacket(this);
    }
}
