/*
 * A packet that carries one ArgumentNode, sent as a JSON string, plus an enabled flag that
 * defaults to true and is never serialized. On read it parses a string of up to 32767 characters,
 * and on handling it hands itself to the listener as an ElementVisitor.
 */
package unnamed;

public final class ValueHolder3 extends Packet {

   private InfinityEnchantment owner;
   public boolean enabled = true;
   public ArgumentNode value;


   public ValueHolder3(ArgumentNode value) {
      this(value, true);
   }

   public ValueHolder3(ArgumentNode value, boolean enabled) {
      this.value = value;
      this.enabled = enabled;
   }

   public ValueHolder3() {}

   @Override
   public final void handlePacket(PacketHandler listener) {
      // The cast throws ClassCastException if the listener is not an ElementVisitor.
      ElementVisitor visitor = (ElementVisitor)listener;

      visitor.visit(this);
   }

   @Override
   public final void readPacket(PacketBuffer buffer) {
      this.value = JsonNodeAdapter.parse(buffer.readString(32767));
   }

   @Override
   public final void writePacket(PacketBuffer buffer) {
      buffer.writeString(JsonNodeAdapter.toJson(this.value));
   }

   @Override
   public final String getName() {
      return String.format(ConstantStrings.strings[762], new Object[]{this.value});
   }
}
