/*
 * Produces a row-major grid of 0/1 values for a rectangle of coordinates, reseeding the generator
 * with mix from each cell's absolute position and setting a cell to 1 when nextInt(10) returns 0.
 */
package unnamed;

public final class RandomGridGenerator extends RandomSource {
   private JsonArray2 leftRef;
   private PacketHandler2 rightRef;

   public RandomGridGenerator(long seed) {
      super(seed);
   }

   @Override
   public final int[] expandQuad(int areaX, int areaY, int areaWidth, int areaHeight) {
      int[] values = IntArrayPool.borrowArray(areaWidth * areaHeight);

      for(int dy = 0; dy < areaHeight; ++dy) {
         for(int dx = 0; dx < areaWidth; ++dx) {
            this.mix((long)(areaX + dx), (long)(areaY + dy));
            int value = this.nextInt(10) == 0 ? 1 : 0;
            values[dx + dy * areaWidth] = value;
         }
      }

      // the cell at the origin is always set when it lies inside the area
      if(areaX > -areaWidth && areaX <= 0 && areaY > -areaHeight && areaY <= 0) {
         // Example: with areaX = -2, areaY = -1 and areaWidth = 4 the origin is at dx 2, dy 1, so
         // index 2 + 1 * 4 = 6.
         values[-areaX + -areaY * areaWidth] = 1;
      }

      return values;
   }
}
