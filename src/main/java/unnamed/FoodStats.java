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
    * One server tick of the player's food: each 4 of exhaustion takes a point of saturation, or of
    * food once saturation is gone (not in peaceful). With food at 18 or more and the
    * natural-regeneration rule on, a hurt player heals a point every 80 ticks, at 3 exhaustion; with
    * no food it starves a point every 80 ticks, down to 10 health on easy and 1 on normal.
    */
   public final void onUpdate(AbstractPlayer player) {
      Difficulty difficulty = player.world.difficulty;
      this.prevFoodLevel = this.foodLevel;
      if (this.exhaustion > 4.0F) {
         this.exhaustion -= 4.0F;
         if (this.saturationLevel > 0.0F) {
            this.saturationLevel = Math.max(this.saturationLevel - 1.0F, 0.0F);
         } else if (difficulty != Difficulty.PEACEFUL) {
            this.foodLevel = Math.max(this.foodLevel - 1, 0);
         }
      }

      if (player.world.worldInfo.getRules().getBoolean(Literals.values[217]) && this.foodLevel >= 18 && player.getHealth() > 0.0F && player.getHealth() < player.getMaxHealth()) {
         if (++this.tickTimer >= 80) {
            player.heal(1.0F);
            this.addExhaustion(3.0F);
            this.tickTimer = 0;
         }
      } else if (this.foodLevel <= 0) {
         if (++this.tickTimer >= 80) {
            if (player.getHealth() > 10.0F || difficulty == Difficulty.HARD || player.getHealth() > 1.0F && difficulty == Difficulty.NORMAL) {
               player.attackEntityFrom(DamageSource.absoluteSource, 1.0F);
            }
            this.tickTimer = 0;
         }
      } else {
         this.tickTimer = 0;
      }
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
