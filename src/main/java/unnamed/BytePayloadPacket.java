/*
 * Carries one byte array: readServer fills it from a PacketBuffer and writeServer sends it back
 * out through the shared array helpers, while the client handler does nothing.
 */
package unnamed;

import io.netty.buffer.ByteBuf;

public class BytePayloadPacket extends AbstractPacket2 {
   private byte[] data;

   @Override
   public final void writeServer(PacketBuffer buffer) {
      writeByteArray(buffer, this.data);
   }

   @Override
   public final void handleClient(SocketClient client) {
   }

   @Override
   public final void readServer(PacketBuffer buffer) {
      this.data = readByteArray((ByteBuf)buffer);
   }

   public BytePayloadPacket(byte[] data) {
      this.data = data;
   }

   public BytePayloadPacket() {
   }
}
