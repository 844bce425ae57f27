package unnamed;

public class NamedStringNode extends BasePacket2 {
   public String value;

   /**
    * Any visitor that is not a Visitor fails the cast.
    */
   @Override
   public final void accept(Visitor3 visitor) {
      ((Visitor) visitor).visit(this);
   }

   @Override
   public final void read(PacketBuffer buffer) {
      this.value = buffer.readString();
   }

   /**
    * Must mirror read, one string.
    */
   @Override
   public final void write(PacketBuffer buffer) {
      buffer.writeString(this.value);
   }
}
