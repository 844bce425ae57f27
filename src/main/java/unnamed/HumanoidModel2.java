/*
 * Builds a humanoid model whose head geometry depends on the adjusted flag, and whose renderBox
 * poses both arms reaching forward with a swing-driven motion plus a small idle sway. The
 * constructor picks a texture size argument of 32 or 64 and builds either one head cube at texture
 * origin or two cubes from offsets (0,32) and (24,32). renderBox first lets the parent set its
 * pose and then overwrites the arm rotations, so the parent's arm angles are replaced rather than
 * added to.
 */
package unnamed;

public final class HumanoidModel2 extends ModelPlayerWings {
   private DisplayListBuilder posX;
   private ModelConstants Constants;
   private CommandRegistry red;
   private IdCallable green;

   public HumanoidModel2() {
      this(0.0F, 0.0F, false);
   }

   public HumanoidModel2(float inflate, float shieldInflate, boolean adjusted) {
      super(inflate, 0.0F, 64, adjusted?32:64);
      if(adjusted) {
         this.head = new ModelPart2(this, 0, 0);
         this.head.addCubeInflated(-4.0F, -10.0F, -4.0F, 8, 6, 8, inflate);
         // shieldInflate only moves the head's pivot down the Y axis; the cube itself grows by
         // inflate.
         this.head.setRotationPoint(0.0F, 0.0F + shieldInflate, 0.0F);
      } else {
         this.head = new ModelPart2(this);
         this.head.setRotationPoint(0.0F, 0.0F + shieldInflate, 0.0F);
         this.head.setTextureOffset(0, 32).addCubeInflated(-4.0F, -10.0F, -4.0F, 8, 10, 8, inflate);
         this.head.setTextureOffset(24, 32).addCubeInflated(-1.0F, -3.0F, -6.0F, 2, 4, 2, inflate);
      }

   }

   @Override
   public final void renderBox(float swingProgress, float limbSwing, float ticksExisted, float godTiers, float entityMoving, float walkSpeed, Entity damage) {
      super.renderBox(swingProgress, limbSwing, ticksExisted, godTiers, entityMoving, walkSpeed, damage);
      // rotX is sin(opacity·π): 0 at both ends of the swing and 1 at its midpoint 0.5.
      float rotX = MathHelper.fastSinRaw(this.opacity * 3.1415927F);
      // The argument 1-(1-s)² eases out: opacity (the swing progress) 0.5 gives 0.75 times π.
      float rotY = MathHelper.fastSinRaw((1.0F - (1.0F - this.opacity) * (1.0F - this.opacity)) * 3.1415927F);
      this.leftArm.rotateAngleZ = 0.0F;
      this.rightArm.rotateAngleZ = 0.0F;
      // Yaw is mirrored between arms: at rest each is 0.1 rad off centre, and at rotX 1 the right
      // arm reaches 0.1 - 0.6 = -0.5.
      this.leftArm.rotateAngleY = -(0.1F - rotX * 0.6F);
      this.rightArm.rotateAngleY = 0.1F - rotX * 0.6F;
      // Both arms start pointing straight forward at -π/2 before the swing terms are subtracted.
      this.leftArm.rotateAngleX = -1.5707964F;
      this.rightArm.rotateAngleX = -1.5707964F;
      this.leftArm.rotateAngleX -= rotX * 1.2F - rotY * 0.4F;
      this.rightArm.rotateAngleX -= rotX * 1.2F - rotY * 0.4F;
      // The cosine term adds 0 to 0.1 rad of roll, mirrored between arms; the later sine term
      // tilts pitch by up to ±0.05 in opposite directions.
      this.leftArm.rotateAngleZ += MathHelper.cos(ticksExisted * 0.09F) * 0.05F + 0.05F;
      this.rightArm.rotateAngleZ -= MathHelper.cos(ticksExisted * 0.09F) * 0.05F + 0.05F;
      this.leftArm.rotateAngleX += MathHelper.fastSinRaw(ticksExisted * 0.067F) * 0.05F;
      this.rightArm.rotateAngleX -= MathHelper.fastSinRaw(ticksExisted * 0.067F) * 0.05F;
   }
}
