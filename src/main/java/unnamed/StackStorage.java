package unnamed;

/**
 * Now and then raises a mushroom island out of open water: an ocean cell (0) whose four
 * neighbours are ocean too.
 */
public final class StackStorage extends RandomSource {
   public StackStorage(long seed, RandomSource parent) {
      super(seed);
      this.delegate = parent;
   }

   @Override
   public final int[] expandQuad(int x, int z, int width, int height) {
      int stride = width + 2;
      int[] parentValues = this.delegate.expandQuad(x - 1, z - 1, stride, height + 2);
      int[] result = IntArrayPool.borrowArray(width * height);

      for (int row = 0; row < height; row++) {
         for (int col = 0; col < width; col++) {
            int at = col + 1 + (row + 1) * stride;
            int center = parentValues[at];
            boolean openWater = (center | parentValues[at - 1] | parentValues[at + 1] | parentValues[at - stride] | parentValues[at + stride]) == 0;
            this.mix((long)(col + x), (long)(row + z));
            result[col + row * width] = openWater && this.nextInt(64) == 0 ? Biome.biome14.id : center;
         }
      }

      return result;
   }
}
