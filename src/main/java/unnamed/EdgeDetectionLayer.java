package unnamed;

/**
 * Smooths single-cell steps: where both horizontal or both vertical neighbours agree, the cell
 * takes their value, and where both pairs agree one of them is picked at random.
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
            int west = parentValues[col + 0 + (row + 1) * stride];
            int east = parentValues[col + 2 + (row + 1) * stride];
            int north = parentValues[col + 1 + (row + 0) * stride];
            int south = parentValues[col + 1 + (row + 2) * stride];
            int center = parentValues[col + 1 + (row + 1) * stride];
            if (west == east && north == south) {
               this.mix((long)(col + x), (long)(row + z));
               center = this.nextInt(2) == 0 ? west : north;
            } else {
               if (west == east) {
                  center = west;
               }

               if (north == south) {
                  center = north;
               }
            }

            result[col + row * width] = center;
         }
      }

      return result;
   }
}
