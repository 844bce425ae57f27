package unnamed;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public final class FloatTag extends Tag {
   public float value;

   public FloatTag() {
   }

   public FloatTag(float value) {
      this.value = value;
   }

   @Override
   public final Tag2 copy() {
      return new FloatTag(this.value);
   }

   @Override
   public final void write(DataOutput output) throws IOException {
      output.writeFloat(this.value);
   }

   @Override
   public final void read(DataInput input, int depth, StreamLimiter sizeTracker) throws IOException {
      // The size tracker is charged before the float is read.
      sizeTracker.advance(32L);
      this.value = input.readFloat();
   }

   @Override
   public final byte getType() {
      return 5;
   }

   @Override
   public final boolean equals(Object other) {
      if (super.equals(other)) {
         FloatTag tag = (FloatTag)other;
         return this.value == tag.value;
      } else {
         return false;
      }
   }

   @Override
   public final int hashCode() {
      return super.hashCode() ^ Float.floatToIntBits(this.value);
   }

   @Override
   public final String toString() {
      return StringTable2.strings[29] + this.value + 'f';
   }

   @Override
   public final long readLong() {
      return (long)this.value;
   }

   @Override
   public final int readInt() {
      return MathHelper.floorFloatToInt(this.value);
   }

   @Override
   public final short readShort() {
      return (short)MathHelper.floorFloatToInt(this.value);
   }

   @Override
   public final byte readByte() {
      return (byte)MathHelper.floorFloatToInt(this.value);
   }

   @Override
   public final double readDouble() {
      return this.value;
   }

   @Override
   public final float readFloat() {
      return this.value;
   }
}
