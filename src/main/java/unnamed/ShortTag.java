/*
 * Carries one int sent as a short; with Netty-style writeShort and readShort, only the low 16 bits
 * survive, sign-extended, e.g. 40000 reads back as -25536.
 */
package unnamed;

public final class ShortTag extends Packet {
   private Holder holder;
   public int value;

   @Override
   public final void writePacket(PacketBuffer buffer) {
      buffer.writeShort(this.value);
   }

   public ShortTag(int value) {
      this.value = value;
   }

   @Override
   public final void readPacket(PacketBuffer buffer) {
      this.value = buffer.readShort();
   }

   public ShortTag() {
   }

   @Override
   public final void handlePacket(PacketHandler handler) {
      ((ByteMessageImpl)handler).visit(this);
   }
}
