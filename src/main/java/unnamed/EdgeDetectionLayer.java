package unnamed;

/**
 * Finds lone cells, those whose value differs from all four neighbours, and gives each the value
 * most of its neighbours hold; every other cell keeps its value.
 */
public final class EdgeDetectionLayer extends RandomSource {
   public EdgeDetectionLayer(long seed, RandomSource parent) {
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
            int west = parentValues[at - 1];
            int east = parentValues[at + 1];
            int north = parentValues[at - stride];
            int south = parentValues[at + stride];
            if (center != west && center != east && center != north && center != south) {
               this.mix((long)(col + x), (long)(row + z));
               center = this.majority(west, east, north, south);
            }

            result[col + row * width] = center;
         }
      }

      return result;
   }
}
