package unnamed;

public final class FoodStats {
   public float exhaustion;
   public float saturationLevel;
   public int foodLevel = 20;
   public int prevFoodLevel;
   private Particle2 owner;
   private DataStore stats;
   public int tickTimer;

   public final boolean needsFood() {
      return this.foodLevel < 20;
   }

   public final void addExhaustion(float exhaustion) {
      // Exhaustion never exceeds 40.
      this.exhaustion = Math.min(this.exhaustion + exhaustion, 40.0F);
   }

   public FoodStats() {
      this.saturationLevel = 5.0F;
      this.prevFoodLevel = 20;
   }

   /**
    * Food is capped at 20. Saturation gains food*saturation*2, capped at the new food level. For
    * example, 4 and 0.3 add 2.4.
    */
   public final void addStats(int foodLevel, float saturation) {
      this.foodLevel = Math.min(foodLevel + this.foodLevel, 20);
      this.saturationLevel = Math.min(this.saturationLevel + (float)foodLevel * saturation * 2.0F, (float)this.foodLevel);
   }
}
