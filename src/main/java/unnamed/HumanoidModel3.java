/*
 * Builds a five-part model on a 64 by 64 texture and poses it from the view angles before each
 * draw. The head follows yaw and pitch directly, and leftArm turns by a quarter of the yaw. body
 * and mirroredBody are placed on opposite sides of a radius-5 circle around that turn, tilted one
 * radian each way on Z. renderItem always poses the parts first, then draws all five.
 */
package unnamed;

public final class HumanoidModel3 extends AbstractView {

   public ModelPart2 head = new ModelPart2(this, 0, 0).setTextureSize(64, 64);
   private LongHashMap cache;
   private Slot slot;
   private ModelPart2 mirroredBody;
   private SingletonHolder holder;
   private CoordinatePacket packet;
   private ModelPart2 body;
   private ModelPart2 leftArm;
   private ModelPart2 rightArm;

   @Override
   public final void setRotationAngles(float limbSwing, float limbSwingAmount, float ageInTicks, float yaw, float pitch, float scale, Entity entity) {
      super.setRotationAngles(limbSwing, limbSwingAmount, ageInTicks, yaw, pitch, scale, entity);
      // Dividing by 57.295776 (180/π) converts degrees to radians.
      this.head.rotateAngleY = yaw / 57.295776F;
      this.head.rotateAngleX = pitch / 57.295776F;
      // For example, yaw 90 gives 90/57.295776*0.25 ≈ 0.393 rad. The sine and cosine below are
      // then about 0.383 and 0.924.
      this.leftArm.rotateAngleY = yaw / 57.295776F * 0.25F;
      float f = MathHelper.fastSinRaw(this.leftArm.rotateAngleY);
      float f1 = MathHelper.cos(this.leftArm.rotateAngleY);
      // A fixed tilt of +1 and −1 rad makes the pair lean in opposite directions.
      this.body.rotateAngleZ = 1.0F;
      this.mirroredBody.rotateAngleZ = -1.0F;
      this.body.rotateAngleY = 0.0F + this.leftArm.rotateAngleY;
      // the mirrored part faces the opposite way, on the opposite side
      this.mirroredBody.rotateAngleY = 3.1415927F + this.leftArm.rotateAngleY;
      // Radius 5 from the shared turn. With yaw 90, body sits near (4.62, −1.91) in X/Z and
      // mirroredBody near (−4.62, 1.91).
      this.body.rotationPointX = f1 * 5.0F;
      this.body.rotationPointZ = -f * 5.0F;
      this.mirroredBody.rotationPointX = -f1 * 5.0F;
      this.mirroredBody.rotationPointZ = f * 5.0F;
   }

   @Override
   public final void renderItem(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float yaw, float pitch, float scale) {
      // Posing has to run first because render reads the rotation fields that setRotationAngles
      // writes.
      this.setRotationAngles(limbSwing, limbSwingAmount, ageInTicks, yaw, pitch, scale, entity);
      this.leftArm.render(scale);
      this.rightArm.render(scale);
      this.head.render(scale);
      this.body.render(scale);
      this.mirroredBody.render(scale);
   }

   public HumanoidModel3() {
      // The negative inflate shrinks each cube by half a unit.
      this.head.addCubeInflated(-4.0F, -8.0F, -4.0F, 8, 8, 8, -0.5F);
      this.head.setRotationPoint(0.0F, 4.0F, 0.0F);
      this.body = new ModelPart2(this, 32, 0).setTextureSize(64, 64);
      this.body.addCubeInflated(-1.0F, 0.0F, -1.0F, 12, 2, 2, -0.5F);
      this.body.setRotationPoint(0.0F, 6.0F, 0.0F);
      // Uses the same texture offset as body, so both pieces draw the same texture region.
      this.mirroredBody = new ModelPart2(this, 32, 0).setTextureSize(64, 64);
      this.mirroredBody.addCubeInflated(-1.0F, 0.0F, -1.0F, 12, 2, 2, -0.5F);
      this.mirroredBody.setRotationPoint(0.0F, 6.0F, 0.0F);
      this.leftArm = new ModelPart2(this, 0, 16).setTextureSize(64, 64);
      this.leftArm.addCubeInflated(-5.0F, -10.0F, -5.0F, 10, 10, 10, -0.5F);
      this.leftArm.setRotationPoint(0.0F, 13.0F, 0.0F);
      this.rightArm = new ModelPart2(this, 0, 36).setTextureSize(64, 64);
      this.rightArm.addCubeInflated(-6.0F, -12.0F, -6.0F, 12, 12, 12, -0.5F);
      this.rightArm.setRotationPoint(0.0F, 24.0F, 0.0F);
   }
}
