package unnamed;

import java.util.Random;

/**
 * Sums several simplex noise octaves, each at twice the frequency and half the amplitude of the
 * one before.
 */
public final class NoiseSource {
   public SimplexNoise[] generators;
   public int octaves;

   public NoiseSource(Random random, int octaves) {
      this.octaves = octaves;
      this.generators = new SimplexNoise[octaves];

      for(int i = 0; i < octaves; ++i) {
         this.generators[i] = new SimplexNoise(random);
      }

   }

   public final double sample(double x, double z) {
      double total = 0.0D;
      double scale = 1.0D;

      for(int i = 0; i < this.octaves; ++i) {
         total += this.generators[i].noise2(x * scale, z * scale) / scale;
         scale /= 2.0D;
      }

      return total;
   }
}
