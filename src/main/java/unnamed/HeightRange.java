package unnamed;

/**
 * A biome's terrain height: x is the base height and y the variation around it.
 */
public final class HeightRange {
   public float x;
   public float y;

   public HeightRange(float x, float y) {
      this.x = x;
      this.y = y;
   }
}
