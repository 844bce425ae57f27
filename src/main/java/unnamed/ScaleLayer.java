package unnamed;

/**
 * Scales the parent up two times: each parent cell covers two by two cells of the result.
 */
public final class ScaleLayer extends RandomSource {
   public ScaleLayer(long seed, RandomSource parent) {
      super(seed);
      this.delegate = parent;
   }

   @Override
   public final int[] expandQuad(int x, int z, int width, int height) {
      int parentX = x >> 1;
      int parentZ = z >> 1;
      int parentWidth = (x + width - 1 >> 1) - parentX + 1;
      int parentHeight = (z + height - 1 >> 1) - parentZ + 1;
      int[] parentValues = this.delegate.expandQuad(parentX, parentZ, parentWidth, parentHeight);
      int[] result = IntArrayPool.borrowArray(width * height);

      for (int row = 0; row < height; row++) {
         for (int col = 0; col < width; col++) {
            result[col + row * width] = parentValues[(x + col >> 1) - parentX + ((z + row >> 1) - parentZ) * parentWidth];
         }
      }

      return result;
   }
}
