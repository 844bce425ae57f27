/*
 * Serializes sign data to and from a PacketBuffer: two text lines, the block position, a text
 * colour and two flags. accept hands the object to a Visitor3 through visitTile.
 */
package unnamed;

public class SignBlockEntity extends BasePacket2 {
   private ChunkHandle chunk;
   private boolean locked;
   public int textColor;
   public String line1;
   private Frustum world;
   private StatusCallable statusSource;
   public int y;
   private NetherBiome registry;
   public int x;
   public String line2;
   public int z;
   public boolean editable;

   @Override
   public final void accept(Visitor3 visitor) {
      visitor.visitTile(this);
   }

   @Override
   public final void write(PacketBuffer out) {
      // write and read use the same order: two strings, four ints, then two booleans. A change on
      // one side must be made on the other too.
      out.writeString(this.line1);
      out.writeString(this.line2);
      out.buffer.writeInt(this.x);
      out.buffer.writeInt(this.y);
      out.buffer.writeInt(this.z);
      out.buffer.writeInt(this.textColor);
      out.buffer.writeBoolean(this.editable);
      // locked has no accessor in this class. It is only carried through write and read.
      out.buffer.writeBoolean(this.locked);
   }

   @Override
   public final void read(PacketBuffer in) {
      this.line1 = in.readString();
      this.line2 = in.readString();
      this.x = in.buffer.readInt();
      this.y = in.buffer.readInt();
      this.z = in.buffer.readInt();
      this.textColor = in.buffer.readInt();
      this.editable = in.buffer.readBoolean();
      this.locked = in.buffer.readBoolean();
   }
}
