/*
 * Post-processes a parent layer's int grid: each zero cell whose four orthogonal neighbours are
 * also zero is replaced with one fixed id, and other cells pass through unchanged.
 */
package unnamed;

public final class ThresholdNoiseSource extends RandomSource {
   private LayerCache cache;
   private LayerSettings settings;
   private LayerContext context;

   public ThresholdNoiseSource(long seed, RandomSource parent) {
      super(seed);
      this.delegate = parent;
   }

   @Override
   public final int[] expandQuad(int x, int z, int width, int height) {
      // The parent area is grown by one cell on every side so that edge cells have neighbours; its
      // row stride is therefore width + 2.
      int[] parentValues = this.delegate.expandQuad(x - 1, z - 1, width + 2, height + 2);
      int[] result = IntArrayPool.borrowArray(width * height);

      for (int row = 0; row < height; row++) {
         for (int col = 0; col < width; col++) {
            // For output cell (col,row) the center sits at parent (col+1,row+1); for example width
            // 4, col 0, row 0 gives center index 1 + 1*6 = 7, north 1, south 13, west 6, east 8.
            int north = parentValues[col + 1 + (row + 1 - 1) * (width + 2)];
            int east = parentValues[col + 1 + 1 + (row + 1) * (width + 2)];
            int west = parentValues[col + 1 - 1 + (row + 1) * (width + 2)];
            int south = parentValues[col + 1 + (row + 1 + 1) * (width + 2)];
            int center = parentValues[col + 1 + (row + 1) * (width + 2)];
            int zeroNeighbours = 0;
            if (north == 0) {
               zeroNeighbours++;
            }

            if (east == 0) {
               zeroNeighbours++;
            }

            if (west == 0) {
               zeroNeighbours++;
            }

            if (south == 0) {
               zeroNeighbours++;
            }

            // a zero cell surrounded by zeros on all four sides becomes the marker value
            if (center == 0 && zeroNeighbours > 3) {
               result[col + row * width] = Biome.biome24.id;
            } else {
               result[col + row * width] = center;
            }
         }
      }

      return result;
   }
}
