/*
 * Short-lived particle that starts at its spawn point offset by its velocity and moves back toward
 * that point, sinking by up to 1.2 as it ages. Meanwhile it blends toward full brightness. The
 * constructor stores the spawn coordinates and picks a random grey tint with blue kept stronger.
 * It also picks a random scale and a lifetime of 30 to 39 ticks. Each tick, updateParticle
 * recomputes the position from the stored start. Both light methods share the fourth power of age
 * over maxAge.
 */
package unnamed;

public final class SmokeParticle2 extends Particle2 {
   private double startX;
   private double startY;
   private float scale;
   private double startZ;

   private JsonSetCommand setCommand;
   private JsonNode node;

   public SmokeParticle2(World world, double x, double y, double z, double velX, double velY, double velZ) {
      super(world, x, y, z, velX, velY, velZ);
      this.motionX = velX;
      this.motionY = velY;
      this.motionZ = velZ;
      this.posX = this.startX = x;
      // startZ stores y and startY stores z; updateParticle reads them in that same crossed
      // pairing.
      this.posY = this.startZ = y;
      this.posZ = this.startY = z;
      float brightness = this.rand.nextFloat() * 0.6F + 0.4F;
      this.particleScale = this.rand.nextFloat() * 0.5F + 0.2F;
      float shade = brightness * 1.0F;
      this.blue = shade;
      this.red = shade;
      this.green = shade;
      // Red and green drop to 90% while blue stays, giving a slight blue tint.
      this.red *= 0.9F;
      this.green *= 0.9F;
      // Math.random() * 10 truncates to 0..9, so the lifetime is 30..39 ticks.
      this.maxAge = (int)(Math.random() * 10.0D) + 30;
      this.onGround = true;
      // The truncated sum falls in 225..250.
      this.setPackedLight((int)(Math.random() * 26.0D + 1.0D + 224.0D));
   }

   @Override
   public final float getBrightness(float partialTicks) {
      float brightness = super.getBrightness(partialTicks);
      // Life fraction age / maxAge, raised to the fourth power; brightness blends toward 1 as it
      // nears 1.
      float progress = (float)this.age / this.maxAge;
      float squared = progress * progress;
      float fourth = squared * squared;
      // At half life the fourth power is 0.0625, giving brightness * 0.9375 + 0.0625.
      return brightness * (1.0F - fourth) + fourth;
   }

   @Override
   public final int getLightColor(float partialTicks) {
      int packed = super.getLightColor(partialTicks);
      float progress = (float)this.age / this.maxAge;
      float squared = progress * progress;
      float fourth = squared * squared;
      int low = packed & 255;
      int high = packed >> 16 & 255;
      // raise the upper light part as the particle ages, capped at 240
      int raised = high + (int)(fourth * 15.0F * 16.0F);
      if (raised > 240) {
         raised = 240;
      }
      // Only the low 8 bits of the packed light are kept beside the raised value in bits 16 and
      // up.
      return low | raised << 16;
   }

   @Override
   public final void updateParticle() {
      this.prevPosX = this.posX;
      this.prevPosY = this.posY;
      this.prevPosZ = this.posZ;
      // At age 0 progress is 1, so the particle sits at start plus velocity; at maxAge it reaches
      // the start point.
      float progress = 1.0F - (float)this.age / this.maxAge;
      float remaining = 1.0F - progress;
      float squared = remaining * remaining;
      float fourth = squared * squared;
      this.posX = this.startX + this.motionX * progress;
      // The drop reaches 1.2 when age equals maxAge.
      this.posY = this.startZ + this.motionY * progress - fourth * 1.2F;
      this.posZ = this.startY + this.motionZ * progress;
      // age counts the ticks, compared against maxAge.
      if (this.age++ >= this.maxAge) {
         this.setDead();
      }
   }
}
