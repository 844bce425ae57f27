/*
 * A packet carrying an int count, two bytes taken from an item slot's id and level, and a short
 * taken from the slot's count. readPacket and writePacket use the same order (int, byte, byte,
 * short), so sender and receiver must agree on it.
 */
package unnamed;

public final class StackSnapshot extends Packet {

   public int count;
   public byte level;
   public byte variant;
   public short durability;
   private ItemComponent component;
   private TaskWorker worker;
   private FontTextField textField;

   public StackSnapshot() {}

   public StackSnapshot(int count, ItemSlot slot) {
      this.count = count;
      // The id and level are cut to one byte each, so values above 127 wrap: for example, 200
      // becomes -56.
      this.level = (byte)slot.id;
      this.variant = (byte)slot.getLevel();
      // clamp to the short range
      if(slot.getCount() > '\u7fff') {
         // For example, a count of 40000 is stored as 32767 rather than wrapping to -25536 through
         // the cast.
         this.durability = 32767;
      } else {
         this.durability = (short)slot.getCount();
      }

   }

   @Override
   public final void readPacket(PacketBuffer buffer) {
      this.count = buffer.readInt();
      this.level = buffer.readByte();
      this.variant = buffer.readByte();
      this.durability = buffer.readShort();
   }

   @Override
   public final void writePacket(PacketBuffer buffer) {
      buffer.writeInt(this.count);
      buffer.writeByte(this.level);
      buffer.writeByte(this.variant);
      buffer.writeShort(this.durability);
   }

   /**
    * Dispatch casts the handler to ElementVisitor, so any other handler type throws
    * ClassCastException.
    */
   @Override
   public final void handlePacket(PacketHandler handler) {
      ((ElementVisitor)handler).visit(this);
   }
}
