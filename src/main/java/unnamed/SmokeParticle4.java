/*
 * Particle that drifts slowly upward and loses speed each tick. Its light dims as it ages, and it
 * dies after a random lifetime. The constructor randomises velocity, grey shade, size and
 * lifetime, and updateParticle moves and damps it.
 */
package unnamed;

public final class SmokeParticle4 extends Particle2 {
   private ParticleSprite sprite;
   private ParticleTint tint;
   private ParticleLifeSpan lifeSpan;
   private ParticleFallSpeed fallSpeed;

   @Override
   public final void updateParticle() {
      // The previous position is saved before moving, so it holds where the particle was last
      // tick.
      this.prevPosX = this.posX;
      this.prevPosY = this.posY;
      this.prevPosZ = this.posZ;
      // age counts ticks here. The particle is marked dead once it reaches maxAge, then ticks once
      // more.
      if (this.age++ >= this.maxAge) {
         this.setDead();
      }

      // Light falls from 7 toward 0 over the lifetime. With maxAge 20 and age 10, 7 - 80/20 = 3.
      this.setPackedLight(7 - (this.age << 3) / this.maxAge);
      // The upward push is added before the move and damping, so it takes effect in the same tick.
      this.motionY += 0.004D;
      this.moveEntity(this.motionX, this.motionY, this.motionZ);
      this.motionX *= 0.8999999761581421D;
      this.motionY *= 0.8999999761581421D;
      this.motionZ *= 0.8999999761581421D;
      // Contact with the ground adds a further 0.7 horizontal slowdown on top of the 0.9 damping.
      if (this.onGround) {
         this.motionX *= 0.699999988079071D;
         this.motionZ *= 0.699999988079071D;
      }

   }

   public SmokeParticle4(World world, double x, double y, double z, double velX, double velY, double velZ) {
      super(world, x, y, z, velX, velY, velZ);
      // Each axis gets jitter of up to ±0.05 added to the given velocity.
      this.motionX = velX + (float)(Math.random() * 2.0D - 1.0D) * 0.05F;
      this.motionY = velY + (float)(Math.random() * 2.0D - 1.0D) * 0.05F;
      this.motionZ = velZ + (float)(Math.random() * 2.0D - 1.0D) * 0.05F;
      // One shade is used for all three channels, so the colour is always a grey between 0.7 and
      // 1.0.
      float shade = this.rand.nextFloat() * 0.3F + 0.7F;
      this.green = shade;
      this.red = shade;
      this.blue = shade;
      // Multiplying two uniform randoms biases the scale toward 1, and it can reach at most 7.
      this.particleScale = this.rand.nextFloat() * this.rand.nextFloat() * 6.0F + 1.0F;
      // The lifetime runs from about 18 ticks when the random is near 1 up to 82 ticks when it is
      // 0.
      this.maxAge = (int)(16.0D / (this.rand.nextFloat() * 0.8D + 0.2D)) + 2;
   }
}
