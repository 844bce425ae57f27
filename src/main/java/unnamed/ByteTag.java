/*
 * Holds one signed byte as a tag of type 1, written and read as a single byte. The numeric readers
 * widen that byte with sign extension. Equality and hashing build on the superclass result before
 * mixing in the value.
 */
package unnamed;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public final class ByteTag extends Tag {
   private TagContext context;
   private LightType lightType;
   private TagRegistry registry;
   private byte value;

   public ByteTag() {
   }

   public ByteTag(byte value) {
      this.value = value;
   }

   @Override
   public final void write(DataOutput output) throws IOException {
      output.writeByte(this.value);
   }

   @Override
   public final void read(DataInput input, int depth, StreamLimiter sizeTracker) throws IOException {
      // Counts 8 against the size tracker before the byte itself is read.
      sizeTracker.advance(8L);
      this.value = input.readByte();
   }

   @Override
   public final byte getType() {
      return (byte)1;
   }

   @Override
   public final String toString() {
      return StringPool.strings[29] + this.value + ConstantStringTable.strings[913];
   }

   @Override
   public final Tag2 copy() {
      return new ByteTag(this.value);
   }

   @Override
   public final boolean equals(Object other) {
      if(super.equals(other)) {
         ByteTag otherTag = (ByteTag)other;
         return this.value == otherTag.value;
      } else {
         return false;
      }
   }

   @Override
   public final int hashCode() {
      // The byte sign-extends before the XOR, so a value of -1 flips every bit of the superclass
      // hash.
      return super.hashCode() ^ this.value;
   }

   @Override
   public final long readLong() {
      return (long)this.value;
   }

   @Override
   public final int readInt() {
      // Widening keeps the sign, so a stored byte of -1 reads back as -1, not 255.
      return this.value;
   }

   @Override
   public final short readShort() {
      return (short)this.value;
   }

   @Override
   public final byte readByte() {
      return this.value;
   }

   @Override
   public final float readFloat() {
      return (float)this.value;
   }

   @Override
   public final double readDouble() {
      return (double)this.value;
   }
}
