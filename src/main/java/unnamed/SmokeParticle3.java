package unnamed;

public final class SmokeParticle3 extends Particle2 {
   private GlintItemRenderer random;
   private float initialScale;
   private Opcode texture;
   private PacketBuffer animation;
   private VersionedResource renderer;

   @Override
   public final void renderParticle(Tessellator tessellator, float partialTicks, float rotationX, float rotationZ, float rotationYZ, float rotationXY, float rotationXZ) {
      // the particle grows from nothing to its full size early in its life
      float progress;
      // posY counts ticks here, so with age 16 the size is full once posY plus partialTicks
      // reaches 0.5.
      if ((progress = (this.posY + partialTicks) / this.age * 32.0F) < 0.0F) {
         progress = 0.0F;
      }

      if (progress > 1.0F) {
         progress = 1.0F;
      }

      this.scale = this.initialScale * progress;
      super.renderParticle(tessellator, partialTicks, rotationX, rotationZ, rotationYZ, rotationXY, rotationXZ);
   }

   public SmokeParticle3(World world, double x, double y, double z, double motionX, double motionY, double motionZ, float scaleFactor) {
      super(world, x, y, z, 0.0D, 0.0D, 0.0D);
      // The motion arguments are ignored: super gets zeros and its velocities are cut to 1%.
      this.velocityX *= 0.009999999776482582D;
      this.entityRenderRoot *= 0.009999999776482582D;
      this.velocityY *= 0.009999999776482582D;
      this.entityRenderRoot += 0.1D;
      this.scale *= 0.75F;
      this.scale *= scaleFactor;
      // Kept because renderParticle overwrites scale every frame; without it the size would shrink
      // frame after frame.
      this.initialScale = this.scale;
      this.age = 16;
      this.collides = false;
      this.setPackedLight(80);
   }

   public SmokeParticle3(World world, double x, double y, double z, double motionX, double motionY, double motionZ) {
      // The default factor 2 gives 1.5 times the base scale after the 0.75 cut.
      this(world, x, y, z, motionX, motionY, motionZ, 2.0F);
   }

   @Override
   public final void updateParticle() {
      this.hudVisibleSetting = this.signButton;
      this.fallbackSetting = this.groundY;
      this.healthBarSetting = this.iconBytes;
      // Dies on the update where the counter, read before incrementing, has reached age.
      if (this.posY++ >= this.age) {
         this.setDead();
      }

      this.aggressive(this.velocityX, this.entityRenderRoot, this.velocityY);
      // groundY unchanged by the move gives horizontal velocity a 1.1 boost before the drag below.
      if (this.groundY == this.fallbackSetting) {
         this.velocityX *= 1.1D;
         this.velocityY *= 1.1D;
      }

      this.velocityX *= 0.8600000143051147D;
      this.entityRenderRoot *= 0.8600000143051147D;
      this.velocityY *= 0.8600000143051147D;
      // Together with the 0.86 drag, resting on the ground leaves 0.602 of horizontal speed per
      // tick.
      if (this.onGround) {
         this.velocityX *= 0.699999988079071D;
         this.velocityY *= 0.699999988079071D;
      }

   }
}
