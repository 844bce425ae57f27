/*
 * Holds one double as a tag whose type id is 6, written and read as eight bytes through DataOutput
 * and DataInput. The numeric accessors convert the stored value: readFloat narrows it, readLong
 * floors it, and the int, short and byte readers narrow the result of MathHelper.floorToInt.
 * equals and hashCode add the value to whatever the superclass already compares.
 */
package unnamed;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public final class DoubleTag extends Tag {
   public double value;
   private FallbackResourcePack tagType;

   @Override
   public final Tag2 copy() {
      return new DoubleTag(this.value);
   }

   @Override
   public final double readDouble() {
      return this.value;
   }

   @Override
   public final boolean equals(Object other) {
      if (super.equals(other)) {
         DoubleTag tag = (DoubleTag)other;
         // Primitive comparison: a NaN value never matches another NaN, and 0.0 matches -0.0.
         if (this.value == tag.value) {
            return true;
         } else {
            return false;
         }
      } else {
         return false;
      }
   }

   @Override
   public final short readShort() {
      // The cast keeps only the low 16 bits of the int, so 70000 becomes 4464.
      return (short) MathHelper.floorToInt(this.value);
   }

   @Override
   public final void write(DataOutput output) throws IOException {
      output.writeDouble(this.value);
   }

   @Override
   public final float readFloat() {
      return (float)this.value;
   }

   @Override
   public final byte getType() {
      return 6;
   }

   @Override
   public final int hashCode() {
      long bits = Double.doubleToLongBits(this.value);
      // Folds the 64-bit pattern into 32 bits the same way Double.hashCode does, then XORs in the
      // superclass hash.
      return super.hashCode() ^ (int)(bits ^ bits >>> 32);
   }

   public DoubleTag() {
   }

   @Override
   public final long readLong() {
      // Math.floor rounds toward negative infinity before the cast, so -2.5 gives -3, where a
      // plain cast would give -2.
      return (long)Math.floor(this.value);
   }

   @Override
   public final void read(DataInput input, int depth, StreamLimiter sizeTracker) throws IOException {
      // Reports 64 to the size tracker before it reads the eight value bytes.
      sizeTracker.advance(64L);
      this.value = input.readDouble();
   }

   public DoubleTag(double value) {
      this.value = value;
   }

   @Override
   public final int readInt() {
      return MathHelper.floorToInt(this.value);
   }

   @Override
   public final byte readByte() {
      return (byte)MathHelper.floorToInt(this.value);
   }

   @Override
   public final String toString() {
      return StringTable2.strings[29] + this.value + StringTable.strings[282];
   }
}
