/*
 * Serializes an owner UUID, a position and a list of tag strings to a packet buffer, with read
 * decoding the fields in exactly the order write emits them.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;

public class SyncPacket2 extends BasePacket2 {
   private CropBlock2 parent;
   public double posY;
   private SlotWidget worldRef;
   public UUID ownerId;
   private ordinalMapHolder chunkRef;
   private SlotHighlight stats;
   private ToggleWidget inventory;
   public List<String> tags;
   public double posZ;
   public double posX;
   private ModDescriptor handler;

   @Override
   public final void write(PacketBuffer buffer) {
      buffer.writeUUID(this.ownerId);
      buffer.buffer.writeDouble(this.posX);
      buffer.buffer.writeDouble(this.posY);
      buffer.buffer.writeDouble(this.posZ);
      // The count precedes the strings so read knows how many to take; reordering any field here
      // or in read breaks decoding.
      buffer.writeVarInt(this.tags.size());
      Iterator<String> iterator = this.tags.iterator();

      while(iterator.hasNext()) {
         String tag = iterator.next();
         buffer.writeString(tag);
      }

   }

   @Override
   public final void accept(Visitor3 visitor) {
      ((Visitor)visitor).visit(this);
   }

   @Override
   public final void read(PacketBuffer buffer) {
      this.ownerId = buffer.readUUID();
      this.posX = buffer.buffer.readDouble();
      this.posY = buffer.buffer.readDouble();
      this.posZ = buffer.buffer.readDouble();
      int count = buffer.readVarInt();
      // Each read replaces the tag list rather than appending to the previous one.
      this.tags = new ArrayList();

      for(int index = 0; index < count; ++index) {
         this.tags.add(buffer.readString());
      }

   }
}
