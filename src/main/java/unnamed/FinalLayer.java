package unnamed;

/**
 * The last layer: scales the parent up four times, so each of its cells gives one value per block.
 */
public final class FinalLayer extends RandomSource {
   public FinalLayer(long seed, RandomSource parent) {
      super(seed);
      this.delegate = new ScaleLayer(seed, new ScaleLayer(seed, parent));
   }

   @Override
   public final int[] expandQuad(int x, int z, int width, int height) {
      return this.delegate.expandQuad(x, z, width, height);
   }
}
