package unnamed;

import java.util.Random;

/**
 * Sums several PerlinNoise octaves, each at half the frequency and twice the weight of the one
 * before. The fill methods clear the array first and return it, allocating one when it is null.
 */
public final class OctaveNoiseGenerator {
   private PerlinNoise[] octaves;
   private int octaveCount;

   public OctaveNoiseGenerator(Random random, int octaveCount) {
      this.octaveCount = octaveCount;
      this.octaves = new PerlinNoise[octaveCount];

      for(int i = 0; i < octaveCount; ++i) {
         this.octaves[i] = new PerlinNoise(random);
      }

   }

   public final double[] fillNoiseOctaves(double[] noiseArray, int x, int y, int z, int sizeX, int sizeY, int sizeZ, double scaleX, double scaleY, double scaleZ) {
      if(noiseArray == null) {
         noiseArray = new double[sizeX * sizeY * sizeZ];
      } else {
         for(int i = 0; i < noiseArray.length; ++i) {
            noiseArray[i] = 0.0D;
         }
      }

      // Each octave samples at half the frequency of the one before and adds with twice the weight.
      double frequency = 1.0D;

      for(int i = 0; i < this.octaveCount; ++i) {
         this.octaves[i].fillNoise(noiseArray, (double)x * frequency * scaleX, (double)y * frequency * scaleY, (double)z * frequency * scaleZ, sizeX, sizeY, sizeZ, scaleX * frequency, scaleY * frequency, scaleZ * frequency, frequency);
         frequency /= 2.0D;
      }

      return noiseArray;
   }

   /**
    * Two-dimensional noise over the x/z plane: one sample in y.
    */
   public final double[] fillNoise(double[] noiseArray, int x, int z, int sizeX, int sizeZ, double scaleX, double scaleZ) {
      return this.fillNoiseOctaves(noiseArray, x, 10, z, sizeX, 1, sizeZ, scaleX, 1.0D, scaleZ);
   }
}
