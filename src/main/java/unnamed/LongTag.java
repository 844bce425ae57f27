/*
 * Holds one 64-bit integer as a tag of type 4, read from and written to a binary stream as eight
 * bytes. Before reading, read charges the limiter 64. The narrower accessors truncate or convert
 * the stored value. copy, equals and hashCode build on that same value, the latter two after the
 * superclass's own checks.
 */
package unnamed;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public final class LongTag extends Tag {
   private long value;
   private FlaggedEntityFilter handle;

   @Override
   public final long readLong() {
      return this.value;
   }

   @Override
   public final double readDouble() {
      return (double)this.value;
   }

   public LongTag(long value) {
      this.value = value;
   }

   @Override
   public final void write(DataOutput output) throws IOException {
      output.writeLong(this.value);
   }

   @Override
   public final Tag2 copy() {
      return new LongTag(this.value);
   }

   @Override
   public final String toString() {
      return StringTable2.strings[29] + this.value + StringPool.strings[261];
   }

   @Override
   public final boolean equals(Object other) {
      if (super.equals(other)) {
         LongTag tag = (LongTag)other;
         return this.value == tag.value;
      } else {
         return false;
      }
   }

   @Override
   public final int hashCode() {
      // Folds the upper 32 bits into the lower 32 before XOR with the superclass hash, so values
      // differing only in the high word still hash differently.
      return super.hashCode() ^ (int)(this.value ^ this.value >>> 32);
   }

   @Override
   public final byte getType() {
      return (byte)4;
   }

   @Override
   public final void read(DataInput input, int depth, StreamLimiter limiter) throws IOException {
      limiter.advance(64L);
      this.value = input.readLong();
   }

   @Override
   public final short readShort() {
      // Keeps the low 16 bits, so 65537 gives 1 and 65535 gives -1.
      return (short)((int)(this.value & 65535L));
   }

   @Override
   public final int readInt() {
      return (int)this.value;
   }

   @Override
   public final byte readByte() {
      // Keeps the low 8 bits, so 300 gives 44.
      return (byte)((int)(this.value & 255L));
   }

   @Override
   public final float readFloat() {
      return (float)this.value;
   }

   public LongTag() {
   }
}
