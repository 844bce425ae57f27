/*
 * Serializes an update about a named group. The type picks the sections sent: 0 and 2 carry
 * prefix, pathPrefix, suffix and a flags byte, and 0, 3 and 4 carry the entry list. readPacket and
 * writePacket visit the fields in the same order, and handlePacket passes the packet to the
 * handler as an ElementVisitor.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

public final class PackedStringList extends Packet {
   public String text = LocalizedStrings.strings[29];
   public int type;
   public String pathPrefix;
   public int flags;
   private SphereBlobFeature handle;
   public String suffix;
   public String prefix = LocalizedStrings.strings[29];
   private AnimatedTexture cursor;
   public Collection entries;

   @Override
   public final void readPacket(PacketBuffer buffer) {
      this.text = buffer.readString(16);
      this.type = buffer.readByte();
      if (this.type == 0 || this.type == 2) {
         this.prefix = buffer.readString(32);
         this.pathPrefix = buffer.readString(16);
         this.suffix = buffer.readString(16);
         this.flags = buffer.readByte();
      }

      if (this.type == 0 || this.type == 3 || this.type == 4) {
         // The count is a signed short, so a negative value reads no entries. The loop appends to
         // entries, which every constructor creates.
         short count = buffer.readShort();

         for(int i = 0; i < count; ++i) {
            this.entries.add(buffer.readString(40));
         }
      }
   }

   public PackedStringList(DecoratedText team, Collection names, int type) {
      this.pathPrefix = LocalizedStrings.strings[29];
      this.suffix = LocalizedStrings.strings[29];
      this.entries = new ArrayList();
      // Only types 3 and 4 are accepted here, and names must be non-null and non-empty; otherwise
      // an IllegalArgumentException is thrown.
      if (type != 3 && type != 4) {
         throw new IllegalArgumentException(ApiStrings.strings[465]);
      } else if (names != null && !names.isEmpty()) {
         this.type = type;
         this.text = team.baseText;
         this.entries.addAll(names);
      } else {
         throw new IllegalArgumentException(ApiStrings.strings[466]);
      }
   }

   public PackedStringList() {
      this.pathPrefix = LocalizedStrings.strings[29];
      this.suffix = LocalizedStrings.strings[29];
      this.entries = new ArrayList();
   }

   @Override
   public final void writePacket(PacketBuffer buffer) {
      buffer.writeString(this.text);
      buffer.writeByte(this.type);
      if (this.type == 0 || this.type == 2) {
         buffer.writeString(this.prefix);
         buffer.writeString(this.pathPrefix);
         buffer.writeString(this.suffix);
         buffer.writeByte(this.flags);
      }

      if (this.type == 0 || this.type == 3 || this.type == 4) {
         // The size goes out before the strings so that the reader knows how many to read back.
         buffer.writeShort(this.entries.size());
         Iterator iterator = this.entries.iterator();

         while(iterator.hasNext()) {
            String entry = (String)iterator.next();
            buffer.writeString(entry);
         }
      }

   }

   @Override
   public final void handlePacket(PacketHandler handler) {
      ((ElementVisitor)handler).visit(this);
   }

   public PackedStringList(DecoratedText team, int type) {
      this.pathPrefix = LocalizedStrings.strings[29];
      this.suffix = LocalizedStrings.strings[29];
      this.entries = new ArrayList();
      this.text = team.baseText;
      this.type = type;
      if (type == 0 || type == 2) {
         this.prefix = team.value;
         this.pathPrefix = team.prefix;
         this.suffix = team.suffix;
         // Bit 1 records enabled and bit 2 records visible, so a group with both set gives flags
         // 3.
         byte flagBits = 0;
         if (team.enabled) {
            flagBits |= 1;
         }

         if (team.visible) {
            flagBits |= 2;
         }

         this.flags = flagBits;
      }

      // Only type 0 copies the tag list; type 2 sends the settings without any entries.
      if (type == 0) {
         this.entries.addAll(team.tags);
      }

   }
}
