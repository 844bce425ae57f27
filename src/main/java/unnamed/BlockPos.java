package unnamed;

/**
 * A block position that can be moved: its three coordinates are read and written directly.
 */
public class BlockPos {
   public int x;
   public int y;
   public int z;

   public BlockPos(int x, int y, int z) {
      this.x = x;
      this.y = y;
      this.z = z;
   }

   public final void set(int x, int y, int z) {
      this.x = x;
      this.y = y;
      this.z = z;
   }

   /**
    * The squared distance to the given block.
    */
   /** distanceSqr to the other position. */
   public final float distanceSq(BlockPos other) {
      return this.distanceSqr(other.x, other.y, other.z);
   }

   public final float distanceSqr(int x, int y, int z) {
      float dx = (float)(this.x - x);
      float dy = (float)(this.y - y);
      float dz = (float)(this.z - z);
      return dx * dx + dy * dy + dz * dz;
   }
}
