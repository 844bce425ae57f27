/*
 * A packet that carries a StateValue, a flag, a count, an amount and a label. read must consume
 * the fields in the exact order write emits them: state id, boolean, int, float, label.
 */
package unnamed;

public class SerializedState extends BasePacket2 {
  private NumberSource source;
  private StringValueTask target;
  private float amount;
  public StateValue state;
  public boolean enabled;
  /**
   * Holds a fixed PacketStrings text until read replaces it.
   */
  public String label = PacketStrings.literals[29];
  private int count;
  private ChunkStorage renderer;
  private VersionParser mode;

  @Override
  public final void write(PacketBuffer data) {
    data.writeString(this.state.id);
    data.buffer.writeBoolean(this.enabled);
    data.buffer.writeInt(this.count);
    data.buffer.writeFloat(this.amount);
    data.writeString(this.label);
  }

  /**
   * Casts to Visitor, so any Visitor3 that is not a Visitor throws ClassCastException.
   */
  @Override
  public final void accept(Visitor3 visitor) {
    ((Visitor) visitor).visit(this);
  }

  @Override
  public final void read(PacketBuffer data) {
    // Resolves the state from the id string that write sent.
    this.state = StateValue.fromName(data.readString());
    this.enabled = data.buffer.readBoolean();
    this.count = data.buffer.readInt();
    this.amount = data.buffer.readFloat();
    this.label = data.readString();
  }

  @Override
  public final byte[] readBytes(PacketBuffer buffer) {
    return super.readBytes(buffer);
  }
}
