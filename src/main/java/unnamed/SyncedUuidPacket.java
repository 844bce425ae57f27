/*
 * Sends an owner UUID followed by a byte payload; read consumes the fields in the same order that
 * write emits them.
 */
package unnamed;

import java.util.UUID;

public class SyncedUuidPacket extends BasePacket2 {

   public UUID ownerId;
   private byte[] payload;

   @Override
   public final void write(final PacketBuffer pb) {
      pb.writeUUID(this.ownerId);
      writeBytes(pb, payload);
   }

   @Override
   public final void read(final PacketBuffer pb) {
      this.ownerId = pb.readUUID();
      payload = readBytes(pb);
   }

   @Override
   public final void accept(final Visitor3 v) {
      ((Visitor) v).visit(this);
   }
}
