package unnamed;

public final class SmokeParticle4 extends Particle2 {
   private ParticleSprite sprite;
   private ParticleTint tint;
   private ParticleLifeSpan lifeSpan;
   private ParticleFallSpeed fallSpeed;

   @Override
   public final void updateParticle() {
      this.hudVisibleSetting = this.signButton;
      this.fallbackSetting = this.potionTimerSetting;
      this.healthBarSetting = this.fontSetting;
      // posY counts ticks here. The particle is marked dead once it reaches age, then ticks once
      // more.
      if (this.posY++ >= this.age) {
         this.setDead();
      }

      // Light falls from 7 toward 0 over the lifetime. With age 20 and posY 10, 7 - 80/20 = 3.
      this.setPackedLight(7 - (this.posY << 3) / this.age);
      // Each tick adds a small upward push before movement, so smoke rises.
      this.entityRenderRoot += 0.004D;
      this.moveEntity(this.velocityX, this.entityRenderRoot, this.velocityY);
      this.velocityX *= 0.8999999761581421D;
      this.entityRenderRoot *= 0.8999999761581421D;
      this.velocityY *= 0.8999999761581421D;
      // On the ground, horizontal speed also keeps only 0.7 of its value.
      if (this.onGround) {
         this.velocityX *= 0.699999988079071D;
         this.velocityY *= 0.699999988079071D;
      }

   }

   public SmokeParticle4(World world, double x, double y, double z, double velX, double velY, double velZ) {
      super(world, x, y, z, velX, velY, velZ);
      this.velocityX = velX + (float)(Math.random() * 2.0D - 1.0D) * 0.05F;
      this.entityRenderRoot = velY + (float)(Math.random() * 2.0D - 1.0D) * 0.05F;
      this.velocityY = velZ + (float)(Math.random() * 2.0D - 1.0D) * 0.05F;
      // One shade from 0.7 to 1.0 goes to all three colour fields.
      float shade = RandomSource.nextFloat() * 0.3F + 0.7F;
      this.scaleFactor = shade;
      this.red = shade;
      this.motionX = shade;
      this.speedFactor = RandomSource.nextFloat() * RandomSource.nextFloat() * 6.0F + 1.0F;
      // The divisor runs from 0.2 up to 1.0, so lifetimes run from 18 to 82 ticks.
      this.age = (int)(16.0D / (RandomSource.nextFloat() * 0.8D + 0.2D)) + 2;
   }
}
