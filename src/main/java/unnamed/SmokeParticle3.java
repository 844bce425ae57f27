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
      // age counts ticks here, so with maxAge 16 the size is full once age plus partialTicks
      // reaches 0.5.
      if ((progress = (this.age + partialTicks) / this.maxAge * 32.0F) < 0.0F) {
         progress = 0.0F;
      }

      if (progress > 1.0F) {
         progress = 1.0F;
      }

      this.particleScale = this.initialScale * progress;
      super.renderParticle(tessellator, partialTicks, rotationX, rotationZ, rotationYZ, rotationXY, rotationXZ);
   }

   public SmokeParticle3(World world, double x, double y, double z, double motionX, double motionY, double motionZ, float scaleFactor) {
      super(world, x, y, z, 0.0D, 0.0D, 0.0D);
      // The motion arguments are ignored: super gets zeros and its velocities are cut to 1%.
      this.motionX *= 0.009999999776482582D;
      this.motionY *= 0.009999999776482582D;
      this.motionZ *= 0.009999999776482582D;
      this.motionY += 0.1D;
      this.particleScale *= 0.75F;
      this.particleScale *= scaleFactor;
      // Kept because renderParticle overwrites particleScale every frame; without it the size would shrink
      // frame after frame.
      this.initialScale = this.particleScale;
      this.maxAge = 16;
      this.noClip = false;
      this.setPackedLight(80);
   }

   public SmokeParticle3(World world, double x, double y, double z, double motionX, double motionY, double motionZ) {
      // The default factor 2 gives 1.5 times the base particleScale after the 0.75 cut.
      this(world, x, y, z, motionX, motionY, motionZ, 2.0F);
   }

   @Override
   public final void updateParticle() {
      this.prevPosX = this.posX;
      this.prevPosY = this.posY;
      this.prevPosZ = this.posZ;
      // Dies on the update where the counter, read before incrementing, has reached maxAge.
      if (this.age++ >= this.maxAge) {
         this.setDead();
      }

      this.move(this.motionX, this.motionY, this.motionZ);
      // posY unchanged by the move gives horizontal velocity a 1.1 boost before the drag below.
      if (this.posY == this.prevPosY) {
         this.motionX *= 1.1D;
         this.motionZ *= 1.1D;
      }

      this.motionX *= 0.8600000143051147D;
      this.motionY *= 0.8600000143051147D;
      this.motionZ *= 0.8600000143051147D;
      // Together with the 0.86 drag, resting on the ground leaves 0.602 of horizontal speed per
      // tick.
      if (this.onGround) {
         this.motionX *= 0.699999988079071D;
         this.motionZ *= 0.699999988079071D;
      }

   }
}
