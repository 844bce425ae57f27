/*
 * Packet carrying a player name followed by a message string.
 */
package unnamed;

public class TextPacket2 extends AbstractPacket2 {
   public String playerName;
   public String message;

   @Override
   public final void readServer(PacketBuffer buffer) {
      // Reads cap the name at 128 and the message at 512.
      this.playerName = buffer.readString(128);
      this.message = buffer.readString(512);
   }

   @Override
   public final void writeServer(PacketBuffer buffer) {
      buffer.writeString(this.playerName);
      buffer.writeString(this.message);
   }

   @Override
   public final void handleClient(SocketClient client) {
      SocketClient.sendPacket(this);
   }
}
