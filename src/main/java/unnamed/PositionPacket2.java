/*
 * Serialises two ints, posX then posY, and reads them back in that same order; the handler is cast
 * to ElementVisitor, which is given this packet.
 */
package unnamed;

public final class PositionPacket2 extends Packet
{
    public PositionPacket2() { }

    public PositionPacket2(int precision, int distVector) { this.posX = precision; this.posY = distVector; }

    @Override
    public final void writePacket (unnamed.PacketBuffer buffer) {buffer.writeInt(this.posX); buffer.writeInt(this.posY); }

    @Override
    public final void readPacket (unnamed.PacketBuffer buffer) {this.posX = buffer.readInt(); this.posY = buffer.readInt();}

    @Override
    public final void handlePacket(PacketHandler handler) { ((ElementVisitor) handler).visit(this);}

    public int posY;

    public int   posX;

    private DamageSource node;

    private RenderMap entityRenderMap;
}
