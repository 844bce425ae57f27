package unnamed;

public final class ThreeByteTag extends ActorMoveEvent {
   /**
    * Leaves the fields at zero, for instances that are filled by read().
    */
   public ThreeByteTag() {
   }

   @Override
   public final void write(PacketBuffer buffer) {
      // Superclass fields come first, then the three bytes. read() must consume them in the same
      // order.
      super.write(buffer);
      buffer.writeByte(this.first);
      buffer.writeByte(this.second);
      buffer.writeByte(this.third);
   }

   public ThreeByteTag(int id, byte first, byte second, byte third) {
      super(id);
      this.first = first;
      this.second = second;
      this.third = third;
   }

   @Override
   public final String asString() {
      return super.asString() + String.format(LiteralStrings.literals[343], Byte.valueOf(this.first), Byte.valueOf(this.second), Byte.valueOf(this.third));
   }

   @Override
   public final void read(PacketBuffer buffer) {
      super.read(buffer);
      this.first = buffer.readByte();
      this.second = buffer.readByte();
      this.third = buffer.readByte();
   }

   @Override
   public final void accept(PacketHandler listener) {
      ((ElementVisitor)listener).visit(this);
   }
}
