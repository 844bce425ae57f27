package unnamed;

public class TextValue extends AbstractPacket2
{
    public String text;
    
    public TextValue(final String text) {
        this.text = text;
    }
    
    public TextValue() {
    }
    
    @Override
    public final void readServer(final PacketBuffer packetBuffer2) {
        // The 52 passed to readString bounds the text length accepted when reading.
        this.text = packetBuffer2.readString(52);
    }
    
    @Override
    public final void writeServer(final PacketBuffer packetBuffer2) {
        packetBuffer2.writeString(this.text);
    }
    
    @Override
    public final void handleClient(final SocketClient s) {
        // The client handles this packet by sending the same packet through SocketClient.
        SocketClient.sendPacket(this);
    }
}
