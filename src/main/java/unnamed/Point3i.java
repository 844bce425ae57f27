/*
 * Holds a mutable integer 3D position. toString joins the three coordinates with strings taken
 * from lookup tables.
 */
package unnamed;

public final class Point3i {
     private SpriteAtlas owner;
   public int posX;
   public int posY;
   public int posZ;

   public Point3i(int x, int y, int z) {
      this.posX = x;
      this.posY = y;
      this.posZ = z;
   }

   @Override
   public final String toString() {
      return ModeStrings.strings[1004] + this.posX + ModeStrings.strings[1005] + this.posY + ModeStrings.strings[1006] + this.posZ + StringTable2.strings[2];
   }
}
