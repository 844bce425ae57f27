/*
 * Animated sprite whose shown frame follows an angle. Each tick aims it at the world spawn point
 * as seen from the renderer's position and yaw; with no world or renderer, it aims at zero. spinTo
 * eases the angle toward the target with damped velocity, or jumps straight to it when snapping.
 * It then maps the angle to a frame and uploads that frame only when the index changes.
 */
package unnamed;

public final class SpinWheel extends AtlasSprite {
   public double angle;
   public double angularVelocity;
   private ContainerSlot target;
   private BodyPartEntity part;

   public SpinWheel(String name) {
      super(name);
   }

   @Override
   public final void tick() {
      GameClient client;
      if ((client = GameClient.getInstance()).currentWorld != null && client.renderer != null) {
         this.spinTo(client.currentWorld, client.renderer.posX, client.renderer.posZ, client.renderer.rotationYaw, false, false);
      } else {
         this.spinTo((World)null, 0.0D, 0.0D, 0.0D, true, false);
      }
   }

   public final void spinTo(World world, double x, double y, double rotation, boolean skipTarget, boolean snap) {
      if (!this.frames.isEmpty()) {
         double targetAngle = 0.0D;
         if (world != null && !skipTarget) {
            BlockPos pivot;
            double dx = (pivot = world.getSpawnPoint()).x - x;
            double dz = pivot.z - y;
            // Yaw is shifted by 90 degrees and turned into radians, then the bearing to the pivot
            // is subtracted; with yaw 90 and the pivot straight along +x, both terms are 0 and the
            // target is 0.
            targetAngle = -((rotation % 360.0D - 90.0D) * 3.141592653589793D / 180.0D - Math.atan2(dz, dx));

            if (!world.dimension.isFogEnabled()) {
               // without a pivot the wheel points in a random direction
               targetAngle = Math.random() * 3.141592653589793D * 2.0D;
            }
         }

         if (snap) {
            this.angle = targetAngle;
         } else {
            double delta;

            // These loops wrap delta into [-pi, pi) so the wheel turns the short way; target 3
            // with angle -3 gives 6, which wraps to about -0.28.
            for (delta = targetAngle - this.angle; delta < -3.141592653589793D; delta += 6.283185307179586D) {
            }

            for (; delta >= 3.141592653589793D; delta -= 6.283185307179586D) {
            }

            // Clamping to plus or minus 1 bounds the push per tick, however far off the target is.
            if (delta < -1.0D) {
               delta = -1.0D;
            }

            if (delta > 1.0D) {
               delta = 1.0D;
            }

            // Velocity gains a tenth of the error and then loses 20 percent, which damps the swing
            // toward the target.
            this.angularVelocity += delta * 0.1D;
            this.angularVelocity *= 0.8D;
            this.angle += this.angularVelocity;
         }

         // Adding 1 keeps most angles positive before the cast; angle pi/2 with 32 frames gives
         // (0.25 + 1) * 32 = 40, and 40 % 32 = 8.
         int frame = (int)((this.angle / 6.283185307179586D + 1.0D) * (double)this.frames.size()) % this.frames.size();

         // The index is still negative when the angle is below -2pi, because the cast truncates
         // toward zero.
         while (frame < 0) {
            frame = (frame + this.frames.size()) % this.frames.size();
         }

         // Uploading only when the index changes skips redundant texture uploads.
         if (frame != this.frameIndex) {
            this.frameIndex = frame;
            if (Config2.useTextureUploader()) {
               TextureLoader2.uploadFrame((int[][])this.frames.get(this.frameIndex), this.width, this.height, this.originX, this.originY, false, false);
            }
			else {
               MipmapGenerator.uploadFrame((int[][])this.frames.get(this.frameIndex), this.width, this.height, this.originX, this.originY, false, false);
            }
         }
      }
   }
}
