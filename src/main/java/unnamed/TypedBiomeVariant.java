package unnamed;

import java.util.Random;

/**
 * The +128 variant of the birch forests: taller terrain whose trees are tall or plain birches in
 * equal parts.
 */
public final class TypedBiomeVariant extends ForwardingBiome {
   public TypedBiomeVariant(int id, Biome biome) {
      super(id, biome);
   }

   @Override
   public Feature getRandomTreeFeature(Random random) {
      return random.nextBoolean() ? TypedBiome.PRESET_HOT : TypedBiome.PRESET_TEMPERATE;
   }
}
