/*
 * Extends an actor-move event with three signed bytes, stored in the inherited posX, posY and posZ
 * fields. They are written and read after the superclass fields, and getName appends them to the
 * superclass name through a format string. handlePacket passes itself to the listener, which it
 * casts to ElementVisitor, so any other listener type throws ClassCastException.
 */
package unnamed;

public final class ThreeByteTag extends ActorMoveEvent {
   public ThreeByteTag() {
   }

   @Override
   public final void writePacket(PacketBuffer buffer) {
      // Superclass fields come first, then the three bytes. readPacket() must consume them in the same
      // order.
      super.writePacket(buffer);
      buffer.writeByte(this.posX);
      buffer.writeByte(this.posY);
      buffer.writeByte(this.posZ);
   }

   public ThreeByteTag(int id, byte first, byte second, byte third) {
      super(id);
      this.posX = first;
      this.posY = second;
      this.posZ = third;
   }

   @Override
   public final String getName() {
      // Byte.valueOf boxes each byte for the varargs of String.format.
      return super.getName() + String.format(LiteralStrings.literals[343], Byte.valueOf(this.posX), Byte.valueOf(this.posY), Byte.valueOf(this.posZ));
   }

   @Override
   public final void readPacket(PacketBuffer buffer) {
      super.readPacket(buffer);
      this.posX = buffer.readByte();
      this.posY = buffer.readByte();
      this.posZ = buffer.readByte();
   }

   @Override
   public final void handlePacket(PacketHandler listener) {
      ((ElementVisitor)listener).visit(this);
   }
}
