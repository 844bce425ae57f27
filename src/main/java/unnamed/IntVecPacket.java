/*
 * Carries three ints as a packet. readPacket and writePacket move x, y and z through a
 * PacketBuffer in that order, handlePacket passes the packet to an ElementVisitor, and getName
 * formats the three values into a label.
 */
package unnamed;

public final class IntVecPacket extends Packet {
   public int z;
   public int x;
   private PacketSource source;
   private PacketChannel channel;
   public int y;
   private PacketTracker tracker;

   @Override
   public final boolean isPriority() {
      return false;
   }

   @Override
   public final void handlePacket(PacketHandler listener) {
      ((ElementVisitor)listener).visit(this);
   }

   @Override
   public final String getName() {
      return String.format(ConstantStrings.strings[1014], this.x, this.y, this.z);
   }

   @Override
   public final void readPacket(PacketBuffer buffer) {
      // Reads must follow writePacket's order of x, y, z, or the values land in the wrong fields.
      this.x = buffer.readInt();
      this.y = buffer.readInt();
      this.z = buffer.readInt();
   }

   public IntVecPacket() {
   }

   public IntVecPacket(int x, int y, int z) {
      this.x = x;
      this.y = y;
      this.z = z;
   }

   @Override
   public final void writePacket(PacketBuffer buffer) {
      buffer.writeInt(this.x);
      buffer.writeInt(this.y);
      buffer.writeInt(this.z);
   }
}
