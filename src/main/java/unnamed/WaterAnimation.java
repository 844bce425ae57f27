/*
 * Animates an atlas sprite by steering a frame position toward the world brightness in the
 * overworld, or toward a random target in other dimensions, using damped velocity. The frame is
 * uploaded only when the chosen index changes.
 */
package unnamed;

public final class WaterAnimation extends AtlasSprite {
   private PathFollowGoal goal;
   private double velocity;
   private TextureSource source;
   private double position;
   private LeavesBaseBlock toggle;
   private LogContext log;

   @Override
   public final void tick() {
      if (!this.frames.isEmpty()) {
         GameClient client = GameClient.getInstance();
         // The target stays 0 when there is no world or renderer.
         double target = 0.0;
         if (client.currentWorld != null && client.renderer != null) {
            float brightness = client.currentWorld.getBrightness(1.0F);
            target = (double)brightness;
            if (!client.currentWorld.dimension.isOverworld()) {
               target = Math.random();
            }
         }

         // wrap the difference into [-0.5, 0.5)
         double delta;
         for (delta = target - this.position; delta < -0.5; delta++) {
         }

         while (delta >= 0.5) {
            delta--;
         }

         if (delta < -1.0) {
            delta = -1.0;
         }

         if (delta > 1.0) {
            delta = 1.0;
         }

         // Adds a tenth of the error, then keeps 80% of the velocity, so the position approaches
         // the target with damping rather than jumping to it.
         this.velocity = this.velocity + delta * 0.1;
         this.velocity *= 0.8;
         this.position += this.velocity;

         int frame;
         // Shifting by 1.0 and taking the remainder maps the position onto a frame; the loop only
         // corrects negative results, e.g. with 32 frames a position of -1.5 gives -16, which
         // becomes 16.
         for (frame = (int)((this.position + 1.0) * (double)this.frames.size()) % this.frames.size(); frame < 0; frame = (frame + this.frames.size()) % this.frames.size()) {
         }

         if (frame != this.frameIndex) {
            this.frameIndex = frame;
            if (Config2.isFastRendering()) {
               TextureLoader2.uploadFrame((int[][])this.frames.get(this.frameIndex), this.width, this.height, this.originX, this.originY, false, false);
            } else {
               MipmapGenerator.uploadMipmaps((int[][])this.frames.get(this.frameIndex), this.width, this.height, this.originX, this.originY, false, false);
            }
         }
      }
   }

   public WaterAnimation(String name) {
      super(name);
   }
}
