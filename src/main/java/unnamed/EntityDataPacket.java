/*
 * Carries a name, four doubles and an int as one packet, and hands itself to a visitor through
 * accept. read and write use the same wire order (name, posY, value, posZ, posX, count), so they
 * must change together or fields land in the wrong slots.
 */
package unnamed;

public class EntityDataPacket
  extends BasePacket2 {
    private WorldProvider provider;
    private IdMapLoader loader;
    private ResourceStreamHandler handler;
    public int count;
    public double value;
    public double posZ;
    public double posY;
    public double posX;
    public String name;
    private GiantTreeFeature feature;
    private Opcode opcode;
    private OpCommand2 command;

  public EntityDataPacket() {}

  @Override
  public final void accept(Visitor3 handler)
  {
    ((Visitor)handler).visit(this);
  }
  
  @Override
  public final void read(PacketBuffer buffer)
  {
    this.name = buffer.readString();
    this.posY = buffer.buffer.readDouble();
    this.value = buffer.buffer.readDouble();
    this.posZ = buffer.buffer.readDouble();
    this.posX = buffer.buffer.readDouble();
    this.count = buffer.buffer.readInt();
  }
  
  @Override
  public final void write(PacketBuffer buffer)
  {
    buffer.writeString(this.name);
    buffer.buffer.writeDouble(this.posY);
    buffer.buffer.writeDouble(this.value);
    buffer.buffer.writeDouble(this.posZ);
    buffer.buffer.writeDouble(this.posX);
    buffer.buffer.writeInt(this.count);
  }
}
