/*
 * Reads and writes a type byte, an unsigned 16-bit count, then that many item stacks, in the same
 * order both ways. The list constructor stores `copy()` of each non-null stack and keeps nulls as
 * null. Handling passes the packet to the handler, cast to `ElementVisitor`.
 */
package unnamed;

import java.util.List;

public final class ChunkSectionPacket extends Packet {
   private ProgressScreen progress;
   private EntryList entryList;
   public ItemStack2[] entries;
   private BlockPos4 blockPos;
   public int type;

   public ChunkSectionPacket() {
   }

   @Override
   public final void readPacket(PacketBuffer buffer) {
      this.type = buffer.readUnsignedByte();
      // Masking with 0xFFFF reads the count as unsigned, so a written count of 40000 gives 40000
      // entries, not a negative array size.
      this.entries = new ItemStack2[buffer.readShort() & 0xFFFF];

      for (int i = 0; i < this.entries.length; i++) {
         this.entries[i] = buffer.readItemStack();
      }
   }

   @Override
   public final void handlePacket(PacketHandler handler) {
      ((ElementVisitor) handler).visit(this);
   }

   @Override
   public final void writePacket(PacketBuffer buffer) {
      buffer.writeByte(this.type);
      // Only the low 16 bits are written, so the array length must be at most 65535 to read back
      // with the same size.
      buffer.writeShort(this.entries.length);
      ItemStack2[] stacks = this.entries;
      int count = stacks.length;

      for (int i = 0; i < count; i++) {
         buffer.writeItemStack(stacks[i]);
      }
   }

   public ChunkSectionPacket(int type, List stacks) {
      this.type = type;
      this.entries = new ItemStack2[stacks.size()];

      for (int i = 0; i < this.entries.length; i++) {
         ItemStack2 stack;
         this.entries[i] = (stack = (ItemStack2)stacks.get(i)) == null ? null : stack.copy();
      }
   }
}
