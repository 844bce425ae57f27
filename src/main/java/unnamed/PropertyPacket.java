/*
 * Carries six fields as a Packet. readPacket and writePacket use the same field order and widths,
 * so both must change together. handlePacket requires the handler to be an ElementVisitor and
 * passes this packet to it.
 */
package unnamed;

public final class PropertyPacket extends Packet {

   /**
    * Leaves every field zero or false for readPacket to fill.
    */
   public PropertyPacket() {
   }

   public PropertyPacket(int index, int offset, int layer, int count, int flags, boolean enabled) {
      this.index = index;
      this.offset = offset;
      this.layer = layer;
      this.count = count;
      this.flags = flags;
      this.enabled = enabled;
   }

   @Override
   public final void readPacket(PacketBuffer buffer) {
      this.index = buffer.readInt();
      this.offset = buffer.readInt();
      // layer travels as one byte and is read back unsigned, so only 0 to 255 survive the round
      // trip: 300 arrives as 44.
      this.layer = buffer.readByte() & 255;
      this.count = buffer.readInt();
      this.flags = buffer.readInt();
      this.enabled = buffer.readBoolean();
   }

   @Override
   public final void handlePacket(PacketHandler handler) {
      ((ElementVisitor)handler).visit(this);
   }

   @Override
   public final void writePacket(PacketBuffer buffer) {
      buffer.writeInt(this.index);
      buffer.writeInt(this.offset);
      buffer.writeByte(this.layer & 255);
      buffer.writeInt(this.count);
      buffer.writeInt(this.flags);
      buffer.writeBoolean(this.enabled);
   }

   public int index;
   public int offset;
   public int layer;
   public int count;
   public int flags;
   public boolean enabled;
   private LoadingIndicator holder;
   private TypedWeightedItem context;
}
