/*
 * Packet carrying a key and value string. Both are written and read in the same order.
 */
package unnamed;

public class StringPairMessage extends AbstractPacket2 {
   public String key;
   public String value;

   public StringPairMessage(String key, String value) {
      this.key = key;
      this.value = value;
   }

   public StringPairMessage() {
   }

   @Override
   public final void writeServer(PacketBuffer buffer) {
      buffer.writeString(this.key);
      buffer.writeString(this.value);
   }

   @Override
   public final void readServer(PacketBuffer buffer) {
      // Reads cap the key at 52 characters and the value at 100. The read order must match
      // writeServer.
      this.key = buffer.readString(52);
      this.value = buffer.readString(100);
   }

   @Override
   public final void handleClient(SocketClient client) {
      // Handling on the client sends this same packet through SocketClient.
      SocketClient.sendPacket(this);
   }
}
