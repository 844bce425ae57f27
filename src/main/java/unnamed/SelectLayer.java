package unnamed;

/**
 * Selects between each biome and its variant (id + 128): where the second input's value falls on
 * one in sixteen, a biome that has a variant takes it.
 */
public final class SelectLayer extends RandomSource {
   private RandomSource noiseLayer;

   public SelectLayer(long seed, RandomSource parent, RandomSource noiseLayer) {
      super(seed);
      this.delegate = parent;
      this.noiseLayer = noiseLayer;
   }

   @Override
   public final int[] expandQuad(int x, int z, int width, int height) {
      int[] parentValues = this.delegate.expandQuad(x, z, width, height);
      int[] noiseValues = this.noiseLayer.expandQuad(x, z, width, height);
      int[] result = IntArrayPool.borrowArray(width * height);

      for (int i = 0; i < width * height; i++) {
         int value = parentValues[i];
         boolean variant = value > 0 && value < 128 && noiseValues[i] % 16 == 1 && Biome.getById(value + 128) != null;
         result[i] = variant ? value + 128 : value;
      }

      return result;
   }
}
