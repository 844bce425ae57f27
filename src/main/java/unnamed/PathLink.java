package unnamed;

/**
 * A passage the path network knows: its block, the two-cell direction (dx, dz) toward its inside,
 * and the tick it was last seen. A link not seen for 1200 ticks, or whose block is gone, is
 * marked removed.
 */
public final class PathLink extends TextureEntry {
   public final int x;
   public final int y;
   public final int z;
   public final int dx;
   public final int dz;
   public int timestamp;
   public int cooldown;
   public boolean removed;

   public PathLink(int x, int y, int z, int dx, int dz, int timestamp) {
      this.x = x;
      this.y = y;
      this.z = z;
      this.dx = dx;
      this.dz = dz;
      this.timestamp = timestamp;
      // As a village's entry: its block is where it stands, and it joins in the tick first seen.
      this.width = x;
      this.height = y;
      this.depth = z;
      this.frame = timestamp;
   }

   /** The block's x and z, and distanceTo, under the names the stroll goal reads them by. */
   public final int x() {
      return this.x;
   }

   public final int z() {
      return this.z;
   }

   public final int distanceSq(int x, int y, int z) {
      return this.distanceTo(x, y, z);
   }

   /**
    * The squared distance from the link's block to the given block.
    */
   public final int distanceTo(int x, int y, int z) {
      int ddx = x - this.x;
      int ddy = y - this.y;
      int ddz = z - this.z;
      return ddx * ddx + ddy * ddy + ddz * ddz;
   }
}
