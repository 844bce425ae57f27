/*
 * Packet carrying a radius, a variant and a size factor. writePacket and readPacket use the same
 * order (float, short, float), and the two methods must stay matched.
 */
package unnamed;

public final class SizedPayload extends Packet {

    public float radius;
    public int variant;
    public float sizeFactor;
    private ExtraPayload extraData;

    public SizedPayload(float radius, int variant, float sizeFactor) {
        this.radius = radius;
        this.variant = variant;
        this.sizeFactor = sizeFactor;
    }

    /**
     * The handler must be an ElementVisitor, or the cast throws ClassCastException.
     */
    @Override
    public final void handlePacket(PacketHandler handler) {
        ((ElementVisitor) handler).visit(this);
    }

    @Override
    public final void writePacket(PacketBuffer data) {
        data.writeFloat(this.radius);
        // variant goes out as a short, so only values in -32768..32767 survive the round trip
        // unchanged.
        data.writeShort(this.variant);
        data.writeFloat(this.sizeFactor);
    }

    /**
     * Leaves all fields zero until readPacket fills them.
     */
    public SizedPayload() {

    }

    @Override
    public final void readPacket(PacketBuffer data) {
        this.radius = data.readFloat();
        this.variant = data.readShort();
        this.sizeFactor = data.readFloat();
    }
}
