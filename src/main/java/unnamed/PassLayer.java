package unnamed;

/**
 * Marks where rivers pass: on the borders between the parent's regions, a cell whose value differs
 * from its east or south neighbour becomes river; every other cell becomes -1.
 */
public final class PassLayer extends RandomSource {
   public PassLayer(long seed, RandomSource parent) {
      super(seed);
      this.delegate = parent;
   }

   @Override
   public final int[] expandQuad(int x, int z, int width, int height) {
      int stride = width + 1;
      int[] parentValues = this.delegate.expandQuad(x, z, stride, height + 1);
      int[] result = IntArrayPool.borrowArray(width * height);

      for (int row = 0; row < height; row++) {
         for (int col = 0; col < width; col++) {
            int at = col + row * stride;
            boolean border = parentValues[at] != parentValues[at + 1] || parentValues[at] != parentValues[at + stride];
            result[col + row * width] = border ? Biome.biome7.id : -1;
         }
      }

      return result;
   }
}
