/*
 * Produces two-dimensional simplex noise from a permutation table held by each instance. The
 * constructor draws two offsets and shuffles the values 0 to 255 into the table, copying them into
 * a second half. The static block fills the shared gradients and skew constants. noise2 skews the
 * point onto a triangular grid, hashes the three corners of its triangle through the table to pick
 * gradients, and sums their weighted contributions.
 */
package unnamed;

import java.util.Random;

public final class SimplexNoise {

   /**
    * Twelve vectors of three components each; dot reads only the first two.
    */
   public static int[][] GRADIENTS;
   private static double SQRT3;
   public static double skewFactor;
   public static double unskewFactor;
   public int[] perm;
   private double zo;
   public double xo;
   public double yo;


   public SimplexNoise(Random random) {
      this.perm = new int[512];
      this.xo = random.nextDouble() * 256.0D;
      this.yo = random.nextDouble() * 256.0D;
      // A third double is drawn and thrown away, so the shuffle starts after three draws and the
      // same seed always yields the same table.
      random.nextDouble();

      int index;
      for(index = 0; index < 256; this.perm[index] = index++) {
         ;
      }

      int current = 0;

      while(current < 256) {
         // Swaps in a value picked from the range current..255 that has not been placed yet.
         index = current + random.nextInt(256 - current);
         int swapped = this.perm[current];
         this.perm[current] = this.perm[index];
         this.perm[index] = swapped;
         // Copying into the upper half lets noise2 index as high as 255 + 1 + 255 = 511 without
         // wrapping.
         this.perm[current + 256] = this.perm[current];
         ++current;
      }

   }

   public SimplexNoise() {
      this(new Random());
   }

   // rounds down, except that non-positive whole numbers land one below themselves
   public static int floor(double value) {
      // For example, 2.7 gives 2, -1.5 gives -2, and 0.0 gives -1.
      return value > 0.0D?(int)value:(int)value - 1;
   }

   public static double dot(int[] gradient, double x, double y) {
      return (double)gradient[0] * x + (double)gradient[1] * y;
   }

   public final double noise2(double x, double y) {
      double skew = (x + y) * skewFactor;
      int cellX = floor(x + skew);
      int cellY = floor(y + skew);
      double unskew = (3.0D - SQRT3) / 6.0D;
      double t = (double)(cellX + cellY) * unskew;
      double originX = (double)cellX - t;
      double originY = (double)cellY - t;
      double x0 = x - originX;
      double y0 = y - originY;
      int offsetX;
      int offsetY;
      // Chooses the triangle. For x=0.3, y=0.1 the skew is about 0.4*0.366=0.146, both cells floor
      // to 0 and t is 0, so x0 > y0 gives the middle corner the offset (1,0).
      if(x0 > y0) {
         offsetX = 1;
         offsetY = 0;
      } else {
         offsetX = 0;
         offsetY = 1;
      }

      double x1 = x0 - (double)offsetX + unskew;
      double y1 = y0 - (double)offsetY + unskew;
      double x2 = x0 - 1.0D + 2.0D * unskew;
      double y2 = y0 - 1.0D + 2.0D * unskew;
      int wrappedX = cellX & 255;
      int wrappedY = cellY & 255;
      // Masking to 0..255 keeps the nested lookups inside the 512-entry table, and % 12 turns each
      // hash into a gradient index.
      int gradient0 = this.perm[wrappedX + this.perm[wrappedY]] % 12;
      int gradient1 = this.perm[wrappedX + offsetX + this.perm[wrappedY + offsetY]] % 12;
      int gradient2 = this.perm[wrappedX + 1 + this.perm[wrappedY + 1]] % 12;
      double corner0;
      double falloff;
      // A corner farther than sqrt(0.5) from the point adds nothing; a nearer corner adds (0.5 - r
      // squared) to the fourth power times its gradient dot product.
      if((falloff = 0.5D - x0 * x0 - y0 * y0) < 0.0D) {
         corner0 = 0.0D;
      } else {
         falloff *= falloff;
         corner0 = falloff * falloff * dot(GRADIENTS[gradient0], x0, y0);
      }

      double corner1;
      if((falloff = 0.5D - x1 * x1 - y1 * y1) < 0.0D) {
         corner1 = 0.0D;
      } else {
         falloff *= falloff;
         corner1 = falloff * falloff * dot(GRADIENTS[gradient1], x1, y1);
      }

      double corner2;
      if((falloff = 0.5D - x2 * x2 - y2 * y2) < 0.0D) {
         corner2 = 0.0D;
      } else {
         falloff *= falloff;
         corner2 = falloff * falloff * dot(GRADIENTS[gradient2], x2, y2);
      }

      return 70.0D * (corner0 + corner1 + corner2);
   }

   static {
      int[] grad0 = new int[]{1, 1, 0};
      int[] grad1 = new int[]{-1, 1, 0};
      int[] grad2 = new int[]{1, -1, 0};
      int[] grad3 = new int[]{-1, -1, 0};
      int[] grad4 = new int[]{1, 0, 1};
      int[] grad5 = new int[]{-1, 0, 1};
      int[] grad6 = new int[]{1, 0, -1};
      int[] grad7 = new int[]{-1, 0, -1};
      int[] grad8 = new int[]{0, 1, 1};
      int[] grad9 = new int[]{0, -1, 1};
      int[] grad10 = new int[]{0, 1, -1};
      GRADIENTS = new int[][]{grad0, grad1, grad2, grad3, grad4, grad5, grad6, grad7, grad8, grad9, grad10, new int[]{0, -1, -1}};
      SQRT3 = Math.sqrt(3.0D);
      skewFactor = 0.5D * (SQRT3 - 1.0D);
      unskewFactor = (3.0D - SQRT3) / 6.0D;
   }
}
