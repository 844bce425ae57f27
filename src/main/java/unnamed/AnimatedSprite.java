package unnamed;

/**
 * The item sprite whose frames show the time of day: it turns towards the sun's angle in the sky,
 * or spins at random where the world has no sky.
 */
public final class AnimatedSprite extends AtlasSprite {
   public double angle;
   public double angularVelocity;

   public AnimatedSprite(String name) {
      super(name);
   }

   @Override
   public final void tick() {
      // With no frames nothing runs, which also avoids a modulo by zero below.
      if (!this.frames.isEmpty()) {
         GameClient client = GameClient.getInstance();
         double targetAngle = 0.0D;
         if (client.currentWorld != null && client.renderer != null) {
            targetAngle = (double)client.currentWorld.getCelestialAngle(1.0F);
            if (client.currentWorld.provider.hasNoSky) {
               targetAngle = Math.random();
            }
         }

         double delta;
         // Wraps delta into [-0.5, 0.5) turns so the hand moves the shorter way.
         for (delta = targetAngle - this.angle; delta < -0.5D; ++delta) {
         }

         while (delta >= 0.5D) {
            --delta;
         }

         // Clamps the step to a tenth of a turn either way.
         if (delta < -0.1D) {
            delta = -0.1D;
         }

         if (delta > 0.1D) {
            delta = 0.1D;
         }

         // Damped spring, as the spinning sprites use.
         this.angularVelocity += delta * 0.1D;
         this.angularVelocity *= 0.8D;
         this.angle += this.angularVelocity;

         // One extra turn keeps small negative angles positive.
         int frame = (int)((this.angle + 1.0D) * (double)this.frames.size()) % this.frames.size();

         while (frame < 0) {
            frame = (frame + this.frames.size()) % this.frames.size();
         }

         // Uploads only when the frame changes.
         if (frame != this.frameIndex) {
            this.frameIndex = frame;
            if (Config2.useTextureUploader()) {
               TextureLoader2.uploadFrame((int[][])this.frames.get(this.frameIndex), this.width, this.height, this.originX, this.originY, false, false);
            } else {
               MipmapGenerator.uploadFrame((int[][])this.frames.get(this.frameIndex), this.width, this.height, this.originX, this.originY, false, false);
            }
         }
      }
   }
}
