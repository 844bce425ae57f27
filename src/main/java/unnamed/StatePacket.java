/*
 * Carries a label, a title, two flags, a colour and four doubles. write and read must keep the
 * same field order: label, title, visible, enabled, color, weight, scale, posY, posX. Any change
 * to one method needs the same change in the other, or every later field is read misaligned.
 * accept hands the packet to its handler after casting it to Visitor.
 */
package unnamed;

public class StatePacket extends BasePacket2
{
    public double posX;
    public boolean enabled;
    private NamedBlock handler;
    public int color;
    public double posY;
    public String title;
    public double scale;
    public String label;
    public boolean visible;
    private HugeMushroomBlock source;
    public double weight;

    @Override
    public final void write(PacketBuffer buf)
    {
        // The label goes through writeOptional, so it may be null, and read restores it with
        // readOptional.
        buf.writeOptional(label, o -> buf.writeString((String)o));
        buf.writeString(title);
        buf.buffer.writeBoolean(visible);
        buf.buffer.writeBoolean(enabled);
        buf.buffer.writeInt(color);
        buf.buffer.writeDouble(weight);
        buf.buffer.writeDouble(scale);
        buf.buffer.writeDouble(posY);
        buf.buffer.writeDouble(posX);
    }

    public StatePacket()
    {
        // Default colour for a packet built to be sent; read overwrites it with the received
        // value.
        color = 0xff3333ff;
    }

    @Override
    public final void accept(Visitor3 handler)
    {
        // A handler that isn't a Visitor makes this cast throw ClassCastException.
        Visitor handler1 = (Visitor)handler;
        handler1.visit(this);
    }

    @Override
    public final void read(PacketBuffer buf)
    {
        label = (String)buf.readOptional(buf::readString);
        title = buf.readString();
        visible = buf.buffer.readBoolean();
        enabled = buf.buffer.readBoolean();
        color = buf.buffer.readInt();
        weight = buf.buffer.readDouble();
        scale = buf.buffer.readDouble();
        posY = buf.buffer.readDouble();
        posX = buf.buffer.readDouble();
    }
}
