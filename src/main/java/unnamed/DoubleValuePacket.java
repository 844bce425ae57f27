/*
 * Carries an int count and a double value. writeServer writes them in that order and readServer
 * reads them in the same order, so both fields round-trip; handleClient does nothing.
 */
package unnamed;

public class DoubleValuePacket extends AbstractPacket2
{
    private double value;
    private int count;
    
    /**
     * Fields stay zero until readServer fills them.
     */
    public DoubleValuePacket() {
    }
    
    @Override
    public final void readServer(final PacketBuffer packetBuffer) {
        this.count = packetBuffer.readInt();
        this.value = packetBuffer.readDouble();
    }
    
    @Override
    public final void handleClient(final SocketClient socketClient) {
    }
    
    @Override
    public final void writeServer(final PacketBuffer packetBuffer) {
        packetBuffer.writeInt(this.count);
        packetBuffer.writeDouble(this.value);
    }
    
    public DoubleValuePacket(final int count, final double value) {
        this.count = count;
        this.value = value;
    }
}
