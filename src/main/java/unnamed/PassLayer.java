package unnamed;

/**
 * Marks river cells: a cell whose four direct neighbours do not all fall in its own class becomes
 * river, and every other cell becomes -1.
 */
public final class PassLayer extends RandomSource {
   public PassLayer(long seed, RandomSource parent) {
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
            int west = riverClass(parentValues[col + 0 + (row + 1) * stride]);
            int east = riverClass(parentValues[col + 2 + (row + 1) * stride]);
            int north = riverClass(parentValues[col + 1 + (row + 0) * stride]);
            int south = riverClass(parentValues[col + 1 + (row + 2) * stride]);
            int center = riverClass(parentValues[col + 1 + (row + 1) * stride]);
            if (center == west && center == north && center == east && center == south) {
               result[col + row * width] = -1;
            } else {
               result[col + row * width] = Biome.biome7.id;
            }
         }
      }

      return result;
   }

   /**
    * Values 0 and 1 stay; any value of 2 or more folds to 2 or 3 by its lowest bit.
    */
   private static int riverClass(int value) {
      return value >= 2 ? 2 + (value & 1) : value;
   }
}
