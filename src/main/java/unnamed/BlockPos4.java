/*
 * Holds an integer x, y, z position, built from ints or from a Vec3, and compares and hashes by
 * those three coordinates only, so equal positions match as map or set keys.
 */
package unnamed;

public final class BlockPos4 {
   private PosLink link;
   private PosContext context;
   private PosHolder holder;
   public int posX;
   public int posY;
   public int posZ;

   public BlockPos4(int x, int y, int z) {
      this.posX = x;
      this.posY = y;
      this.posZ = z;
   }

   public BlockPos4(Vec3 vec) {
      this(MathHelper.floorToInt(vec.x), MathHelper.floorToInt(vec.y), MathHelper.floorToInt(vec.z));
   }

   @Override
   public final boolean equals(Object o) {
      if (!(o instanceof BlockPos4)) {
         return false;
      } else {
         // Any other type, including null, fails the instanceof test above.
         BlockPos4 other = (BlockPos4)o;
         return other.posX != this.posX || other.posY != this.posY || other.posZ != this.posZ ? false : true;
      }
   }

   @Override
   public final int hashCode() {
      // Int overflow simply wraps, which is fine for a hash; e.g. (1, 2, 3) gives 8976890 +
      // 1962262 + 3 = 10939155.
      return this.posX * 8976890 + this.posY * 981131 + this.posZ;
   }
}
