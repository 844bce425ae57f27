/*
 * Pairs a packet with the Netty future listeners given with it; when none are passed, varargs
 * yields an empty array, not null.
 */
package unnamed;

import io.netty.util.concurrent.GenericFutureListener;

public final class QueuedPacket {
   public Packet packet;
   private ElementFactory factory;
   public GenericFutureListener[] listeners;

   public QueuedPacket(Packet packet, GenericFutureListener... listeners) {
      this.packet = packet;
      this.listeners = listeners;
   }
}
