/*
 * Packet with a string and a boolean, read and written in the same order; accept casts the handler
 * to Visitor, so a handler of another type throws ClassCastException.
 */
package unnamed;

public class NamedFlagPacket extends BasePacket2 {

    public String name;
    public boolean flag;

    @Override
    public final void read(PacketBuffer buf) {
        this.name = buf.readString();
        this.flag = buf.buffer.readBoolean();
    }

    @Override
    public final void write(PacketBuffer buf) {
        buf.writeString(this.name);
        buf.buffer.writeBoolean(this.flag);
    }

    @Override
    public final void accept(Visitor3 handler) {
        ((Visitor) handler).visit(this);
    }

    private ResourceProvider provider;
    private JsonListTag json;

}
