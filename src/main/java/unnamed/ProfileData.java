/*
 * Sends and receives a profile record made of a UUID, a name and two maps from UUID to string, all
 * through a PacketBuffer. write and read walk the fields in the same order. Both maps go on the
 * wire as a var-int count followed by that many UUID/string pairs. accept hands the record to a
 * visitor.
 */
package unnamed;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Map.Entry;
import java.util.UUID;

public class ProfileData extends BasePacket2 {
   public String name;
   private TaskStatus reader;
   private Serializer serializer;
   private GameStateText extras;
   public UUID uuid;
   public Map<UUID, String> namesByUuid;
   public Map<UUID, String> aliasesByUuid;
   private PairKey2 writer;
   private Angles handler;

   @Override
   public final void write(PacketBuffer buffer) {
      // The field order here must match read exactly: uuid, name, then the two maps.
      buffer.writeUUID(this.uuid);
      buffer.writeString(this.name);
      // Both maps must be non-null before write is called, because writeStringMap calls size on
      // them.
      writeStringMap(buffer, this.namesByUuid);
      writeStringMap(buffer, this.aliasesByUuid);
   }

   // Reads a count followed by that many UUID/string pairs.
   private static Map<UUID, String> readUuidStringMap(PacketBuffer buffer) {
      int count = buffer.readVarInt();
      // A count of zero yields an empty map. If a UUID repeats, its later string replaces the
      // earlier one.
      HashMap map = new HashMap();

      for (int i = 0; i < count; i++) {
         UUID id = buffer.readUUID();
         String value = buffer.readString();
         map.put(id, value);
      }

      return map;
   }

   private static void writeStringMap(PacketBuffer buffer, Map<UUID, String> map) {
      // The count written is the map's size, so the reader loops exactly once per entry written
      // here.
      buffer.writeVarInt(map.size());
      Iterator iterator = map.entrySet().iterator();

      while (iterator.hasNext()) {
         Entry entry = (Entry)iterator.next();
         buffer.writeUUID((UUID)entry.getKey());
         buffer.writeString((String)entry.getValue());
      }
   }

   /**
    * The visitor passed in must be a Visitor, or the cast throws ClassCastException.
    */
   @Override
   public final void accept(Visitor3 visitor) {
      ((Visitor)visitor).visit(this);
   }

   @Override
   public final void read(PacketBuffer buffer) {
      // Reads in the same order write writes.
      this.uuid = buffer.readUUID();
      this.name = buffer.readString();
      this.namesByUuid = readUuidStringMap(buffer);
      this.aliasesByUuid = readUuidStringMap(buffer);
   }
}
