package unnamed;

import java.util.Random;

public final class Vec2 {
   public double posX;
   public double posY;

   private Navigator planner;
   private TextLabel shape;
   private CloudRenderer sprite;

   public Vec2() {
   }

   public Vec2(double x, double y) {
      this.posX = x;
      this.posY = y;
   }

   /**
    * Euclidean distance, e.g. (0,0) to (3,4) is 5.
    */
   public final double distanceTo(Vec2 other) {
      double dx = this.posX - other.posX;
      double dy = this.posY - other.posY;
      return Math.sqrt(dx * dx + dy * dy);
   }

   /**
    * Each axis is drawn independently within its own start and end bounds.
    */
   public final void randomize(Random ever, double startX, double startY, double endX, double endY) {
      this.posX = MathHelper.randomRange(ever, startX, endX);
      this.posY = MathHelper.randomRange(ever, startY, endY);
   }

   /**
    * Returns float, unlike distanceTo, which returns double.
    */
   public final float length() {
      return MathHelper.sqrt(this.posX * this.posX + this.posY * this.posY);
   }
}
