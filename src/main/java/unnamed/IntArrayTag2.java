/*
 * Holds an int array as a tag of type 11. It is written as a length followed by that many
 * big-endian ints and read back the same way. It supports an element-wise copy, value equality and
 * a text form built from string-table separators.
 */
package unnamed;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.Arrays;

public final class IntArrayTag2 extends Tag2 {
   private Angles owner;
   private AnimationState helper;
   private Projectile codec;
   public int[] values;

   @Override
   public final void read(DataInput input, int depth, StreamLimiter limiter) throws IOException {
      int count = input.readInt();
      // Rejects negative counts and any count whose 32-per-element charge would overflow an int.
      // For example, Integer.MAX_VALUE / 32 + 1 fails here.
      if (count < 0 || count > Integer.MAX_VALUE / 32) {
         throw new IOException("Invalid int array length: " + count);
      }

      // Charges the limiter for the whole array before the array is allocated.
      limiter.advance(32 * count);
      this.values = new int[count];

      for(int i = 0; i < count; ++i) {
         this.values[i] = input.readInt();
      }

   }

   @Override
   public final int hashCode() {
      return super.hashCode() ^ Arrays.hashCode(this.values);
   }

   @Override
   public final byte getType() {
      return 11;
   }

   public IntArrayTag2() {
   }

   @Override
   public final boolean equals(Object other) {
      // Because && short-circuits, the cast runs only after super.equals has returned true.
      return super.equals(other) && Arrays.equals(this.values, ((IntArrayTag2)other).values);
   }

   @Override
   public final Tag2 copy() {
      // Fills a fresh array, so the copy and the original do not share element storage.
      int[] copied = new int[this.values.length];
      System.arraycopy(this.values, 0, copied, 0, this.values.length);
      return new IntArrayTag2(copied);
   }

   @Override
   public final void write(DataOutput output) throws IOException {
      output.writeInt(this.values.length);

      for(int i = 0; i < this.values.length; ++i) {
         output.writeInt(this.values[i]);
      }

   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder(StringTable2.strings[126]);
      int[] array;
      int length = (array = this.values).length;

      for(int i = 0; i < length; ++i) {
         int value = array[i];
         builder.append(value).append(StringTable2.strings[4]);
      }

      builder.append(StringTable2.strings[2]);
      return builder.toString();
   }

   public IntArrayTag2(int[] values) {
      this.values = values;
   }
}
