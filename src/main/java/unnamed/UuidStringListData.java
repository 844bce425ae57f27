/*
 * Packet body carrying a map from UUID to a list of strings. write emits a var-int count, or -1
 * for a null map, then for each entry the UUID, a var-int list size and each string. read consumes
 * the same layout in the same order, so the two must change together. accept hands the packet to a
 * visitor.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.UUID;

public class UuidStringListData extends BasePacket2 {
   public Map<UUID, List<String>> uuidToNames;
   private TextureTypeMap textureTypes;

   // A count of -1 marks an absent map.
   @Override
   public final void read(PacketBuffer buffer) {
      int count;
      if ((count = buffer.readVarInt()) == -1) {
         this.uuidToNames = null;
      } else {
         // read builds a HashMap, so a later write may emit entries in a different order than they
         // were read. A repeated UUID keeps only its last list.
         this.uuidToNames = new HashMap<>();

         for(int i = 0; i < count; ++i) {
            UUID uuid = buffer.readUUID();
            int size = buffer.readVarInt();
            ArrayList<String> names = new ArrayList<>();

            for(int j = 0; j < size; ++j) {
               names.add(buffer.readString());
            }

            this.uuidToNames.put(uuid, names);
         }
      }
   }

   @Override
   public final void accept(Visitor3 visitor) {
      ((Visitor)visitor).visit(this);
   }

   @Override
   public final void write(PacketBuffer buffer) {
      // The null check decides both the -1 marker and whether any entries follow, so a null map
      // writes nothing after the count.
      buffer.writeVarInt(this.uuidToNames == null ? -1 : this.uuidToNames.size());
      if (this.uuidToNames != null) {
         Iterator entries = this.uuidToNames.entrySet().iterator();

         Entry entry;
         while(entries.hasNext()) {
            UUID uuid = (UUID)(entry = (Entry)entries.next()).getKey();
            List names = (List)entry.getValue();
            buffer.writeUUID(uuid);
            buffer.writeVarInt(names.size());
            Iterator nameIterator = names.iterator();

            while(nameIterator.hasNext()) {
               String name = (String)nameIterator.next();
               buffer.writeString(name);
            }
         }
      }

   }
}
