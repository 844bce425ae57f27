package unnamed;

/**
 * Turns one open-water cell in a hundred into a mushroom island, where it and its four diagonal
 * neighbours are all 0.
 */
public final class StackStorage extends RandomSource {
   public StackStorage(long seed, RandomSource parent) {
      super(seed);
      this.delegate = parent;
   }

   @Override
   public final int[] expandQuad(int x, int z, int width, int height) {
      int[] parentValues = this.delegate.expandQuad(x - 1, z - 1, width + 2, height + 2);
      int[] result = IntArrayPool.borrowArray(width * height);

      for (int row = 0; row < height; row++) {
         for (int col = 0; col < width; col++) {
            int northWest = parentValues[col + 0 + (row + 0) * (width + 2)];
            int northEast = parentValues[col + 2 + (row + 0) * (width + 2)];
            int southWest = parentValues[col + 0 + (row + 2) * (width + 2)];
            int southEast = parentValues[col + 2 + (row + 2) * (width + 2)];
            int center = parentValues[col + 1 + (row + 1) * (width + 2)];
            this.mix((long)(col + x), (long)(row + z));
            if (center == 0 && northWest == 0 && northEast == 0 && southWest == 0 && southEast == 0 && this.nextInt(100) == 0) {
               result[col + row * width] = Biome.biome14.id;
            } else {
               result[col + row * width] = center;
            }
         }
      }

      return result;
   }
}
