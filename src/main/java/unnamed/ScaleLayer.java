package unnamed;

/**
 * Puts edge biomes between biomes that should not touch: extreme hills get an edge towards
 * unrelated climates, mesa plateaus and mega taiga get a plain mesa or taiga rim, desert next to
 * ice plains becomes extreme hills plus, and swamp next to desert, cold taiga or ice plains
 * becomes plains, or jungle edge next to jungle.
 */
public final class ScaleLayer extends RandomSource {
   public ScaleLayer(long seed, RandomSource parent) {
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
            this.mix((long)(col + x), (long)(row + z));
            int center = parentValues[col + 1 + (row + 1) * stride];
            if (!this.replaceIfUnrelated(parentValues, result, col, row, width, center, Biome.biome3.id, Biome.biome20.id)
                  && !this.replaceIfBordered(parentValues, result, col, row, width, center, Biome.biome38.id, Biome.biome37.id)
                  && !this.replaceIfBordered(parentValues, result, col, row, width, center, Biome.biome39.id, Biome.biome37.id)
                  && !this.replaceIfBordered(parentValues, result, col, row, width, center, Biome.biome32.id, Biome.biome5.id)) {
               int north = parentValues[col + 1 + (row + 1 - 1) * stride];
               int east = parentValues[col + 1 + 1 + (row + 1) * stride];
               int west = parentValues[col + 1 - 1 + (row + 1) * stride];
               int south = parentValues[col + 1 + (row + 1 + 1) * stride];
               if (center == Biome.biome2.id) {
                  if (north != Biome.biome12.id && east != Biome.biome12.id && west != Biome.biome12.id && south != Biome.biome12.id) {
                     result[col + row * width] = center;
                  } else {
                     result[col + row * width] = Biome.biome34.id;
                  }
               } else if (center == Biome.biome6.id) {
                  if (north != Biome.biome2.id && east != Biome.biome2.id && west != Biome.biome2.id && south != Biome.biome2.id
                        && north != Biome.biome30.id && east != Biome.biome30.id && west != Biome.biome30.id && south != Biome.biome30.id
                        && north != Biome.biome12.id && east != Biome.biome12.id && west != Biome.biome12.id && south != Biome.biome12.id) {
                     if (north != Biome.biome21.id && east != Biome.biome21.id && west != Biome.biome21.id && south != Biome.biome21.id) {
                        result[col + row * width] = center;
                     } else {
                        result[col + row * width] = Biome.biome23.id;
                     }
                  } else {
                     result[col + row * width] = Biome.biome1.id;
                  }
               } else {
                  result[col + row * width] = center;
               }
            }
         }
      }

      return result;
   }

   /**
    * For a centre related to target: keeps it where all four neighbours may border target, else
    * writes edge. Returns false, writing nothing, for any other centre.
    */
   private boolean replaceIfUnrelated(int[] parentValues, int[] result, int col, int row, int width, int center, int target, int edge) {
      if (!sameOrRelated(center, target)) {
         return false;
      } else {
         int stride = width + 2;
         int north = parentValues[col + 1 + (row + 1 - 1) * stride];
         int east = parentValues[col + 1 + 1 + (row + 1) * stride];
         int west = parentValues[col + 1 - 1 + (row + 1) * stride];
         int south = parentValues[col + 1 + (row + 1 + 1) * stride];
         if (this.canBorder(north, target) && this.canBorder(east, target) && this.canBorder(west, target) && this.canBorder(south, target)) {
            result[col + row * width] = center;
         } else {
            result[col + row * width] = edge;
         }

         return true;
      }
   }

   /**
    * For a centre equal to target: keeps it where all four neighbours are related to target, else
    * writes edge. Returns false, writing nothing, for any other centre.
    */
   private boolean replaceIfBordered(int[] parentValues, int[] result, int col, int row, int width, int center, int target, int edge) {
      if (center != target) {
         return false;
      } else {
         int stride = width + 2;
         int north = parentValues[col + 1 + (row + 1 - 1) * stride];
         int east = parentValues[col + 1 + 1 + (row + 1) * stride];
         int west = parentValues[col + 1 - 1 + (row + 1) * stride];
         int south = parentValues[col + 1 + (row + 1 + 1) * stride];
         if (sameOrRelated(north, target) && sameOrRelated(east, target) && sameOrRelated(west, target) && sameOrRelated(south, target)) {
            result[col + row * width] = center;
         } else {
            result[col + row * width] = edge;
         }

         return true;
      }
   }

   /**
    * Related biomes may always border; otherwise both must exist and share a temperature class,
    * or one of them be of the middle (WARM) class.
    */
   private boolean canBorder(int first, int second) {
      if (sameOrRelated(first, second)) {
         return true;
      } else {
         Biome firstBiome = Biome.getById(first);
         Biome secondBiome = Biome.getById(second);
         if (firstBiome != null && secondBiome != null) {
            GeneratorType firstType = firstBiome.getTemperatureCategory();
            GeneratorType secondType = secondBiome.getTemperatureCategory();
            return firstType == secondType || firstType == GeneratorType.WARM || secondType == GeneratorType.WARM;
         } else {
            return false;
         }
      }
   }
}
