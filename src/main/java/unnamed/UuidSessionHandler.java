/*
 * Channel handler that carries a session UUID: readSessionId replaces it with the UUID read from
 * the buffer, and writeSessionId writes the current value. The field starts null, so a write
 * before any read sends no id of its own. Opening the channel does nothing.
 */
package unnamed;

import java.util.UUID;

public class UuidSessionHandler extends ChannelHandlerBase
{
   private PacketFilter       filter;
   private PacketDispatcher   dispatcher;
   private ErrorReporter      reporter;
   private ConnectionInfo     connector;
   private UUID               sessionId;

   @Override
   public final void onOpen(final HandlerContext context) {
   }

   @Override
   public final void writeSessionId(final PacketBuffer buffer) {
      buffer.writeUuid(this.sessionId);
   }

   @Override
   public final void readSessionId(final PacketBuffer buffer) {
      this.sessionId = buffer.readUuid();
   }
}
