package unnamed;

/**
 * Raises hills inside biomes. The second input is river noise: one value in 29 turns the cell into
 * its +128 variant, and a third of the remaining cells, or all cells on another value in 29, take
 * the hills form of their biome where at least three neighbours share the biome.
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
      int stride = width + 2;
      int[] parentValues = this.delegate.expandQuad(x - 1, z - 1, stride, height + 2);
      int[] noiseValues = this.noiseLayer.expandQuad(x - 1, z - 1, stride, height + 2);
      int[] result = IntArrayPool.borrowArray(width * height);

      for (int row = 0; row < height; row++) {
         for (int col = 0; col < width; col++) {
            this.mix((long)(col + x), (long)(row + z));
            int center = parentValues[col + 1 + (row + 1) * stride];
            int noise = noiseValues[col + 1 + (row + 1) * stride];
            boolean variantHills = (noise - 2) % 29 == 0;
            if (center != 0 && noise >= 2 && (noise - 2) % 29 == 1 && center < 128) {
               if (Biome.getById(center + 128) != null) {
                  result[col + row * width] = center + 128;
               } else {
                  result[col + row * width] = center;
               }
            } else if (this.nextInt(3) != 0 && !variantHills) {
               result[col + row * width] = center;
            } else {
               int hills = center;
               if (center == Biome.biome2.id) {
                  hills = Biome.biome17.id;
               } else if (center == Biome.biome4.id) {
                  hills = Biome.biome18.id;
               } else if (center == Biome.biome27.id) {
                  hills = Biome.biome28.id;
               } else if (center == Biome.biome29.id) {
                  hills = Biome.biome1.id;
               } else if (center == Biome.biome5.id) {
                  hills = Biome.biome19.id;
               } else if (center == Biome.biome32.id) {
                  hills = Biome.biome33.id;
               } else if (center == Biome.biome30.id) {
                  hills = Biome.biome31.id;
               } else if (center == Biome.biome1.id) {
                  hills = this.nextInt(3) == 0 ? Biome.biome18.id : Biome.biome4.id;
               } else if (center == Biome.biome12.id) {
                  hills = Biome.biome13.id;
               } else if (center == Biome.biome21.id) {
                  hills = Biome.biome22.id;
               } else if (center == Biome.biome0.id) {
                  hills = Biome.biome24.id;
               } else if (center == Biome.biome3.id) {
                  hills = Biome.biome34.id;
               } else if (center == Biome.biome35.id) {
                  hills = Biome.biome36.id;
               } else if (sameOrRelated(center, Biome.biome38.id)) {
                  hills = Biome.biome37.id;
               } else if (center == Biome.biome24.id && this.nextInt(3) == 0) {
                  hills = this.nextInt(2) == 0 ? Biome.biome1.id : Biome.biome4.id;
               }

               if (variantHills && hills != center) {
                  if (Biome.getById(hills + 128) != null) {
                     hills += 128;
                  } else {
                     hills = center;
                  }
               }

               if (hills == center) {
                  result[col + row * width] = center;
               } else {
                  int north = parentValues[col + 1 + (row + 1 - 1) * stride];
                  int east = parentValues[col + 1 + 1 + (row + 1) * stride];
                  int west = parentValues[col + 1 - 1 + (row + 1) * stride];
                  int south = parentValues[col + 1 + (row + 1 + 1) * stride];
                  int same = 0;
                  if (sameOrRelated(north, center)) {
                     same++;
                  }

                  if (sameOrRelated(east, center)) {
                     same++;
                  }

                  if (sameOrRelated(west, center)) {
                     same++;
                  }

                  if (sameOrRelated(south, center)) {
                     same++;
                  }

                  result[col + row * width] = same >= 3 ? hills : center;
               }
            }
         }
      }

      return result;
   }
}
