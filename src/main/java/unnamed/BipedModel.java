/*
 * Builds a model of eight flat boxes, most with zero depth, and poses them each frame from the
 * animation parameters. renderItem first calls renderBox, which writes Y rotations and X rotation
 * points into the shared part fields, and only then renders each part at the given scale. Seven of
 * the parts are rendered. Parts must be posed before they are drawn, or they keep the previous
 * frame's pose.
 */
package unnamed;

public final class BipedModel extends AbstractView {

	   private CapeSelector head;
	   private ModelPart2 rightWing;
	   private ModelPart2 body;
	   private ModelPart2 hat;
	   private ModelPart2 leftWing;
	   private ModelPart2 leftLeg;
	   /**
	    * Built at field initialization, before the constructor body runs. The box spans x from -6
	    * to 0, so it sits just left of body, which spans 0 to 6.
	    */
	   private ModelPart2 rightArm = (new ModelPart2(this)).setTextureOffset(0, 0).addCube(-(8 - 2), -5.0F, 0.0F, 8 - 2, 20 - 10, 0);
	   private ModelPart2 rightLeg;

	   @Override
	   public final void renderItem(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale) {
	      // Posing comes first so every render call below uses this frame's angles.
	      this.renderBox(limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale, entity);
	      this.rightArm.render(scale);
	      this.body.render(scale);
	      this.hat.render(scale);
	      this.rightLeg.render(scale);
	      this.leftLeg.render(scale);
	      this.leftWing.render(scale);
	      this.rightWing.render(scale);
	   }

	   public BipedModel() {
	      
	      this.body = (new ModelPart2(this)).setTextureOffset(16 - 0, 0).addCube(0.0F, -5.0F, 0.0F, 8 - 2, 20 - 10, 0);
	      this.rightLeg = (new ModelPart2(this)).setTextureOffset(0, 10).addCube(0.0F, -4.0F, -0.99F, 5, 20 - 12, 1);
	      this.leftLeg = (new ModelPart2(this)).setTextureOffset(12 - 0, 10).addCube(0.0F, -4.0F, -0.01F, 5, 20 - 12, 1);
	      this.leftWing = (new ModelPart2(this)).setTextureOffset(24, 10).addCube(0.0F, -4.0F, 0.0F, 5, 20 - 12, 0);
	      this.rightWing = (new ModelPart2(this)).setTextureOffset(24, 10).addCube(0.0F, -4.0F, 0.0F, 5, 20 - 12, 0);
	      // The 2-wide box is centred on x=0 by its -1 offset.
	      this.hat = (new ModelPart2(this)).setTextureOffset(12, 0).addCube(-1.0F, -5.0F, 0.0F, 4 - 2, 10, 0);
	      this.rightArm.setRotationPoint(0.0F, 0.0F, -1.0F);
	      this.body.setRotationPoint(0.0F, 0.0F, -14 + 15.0F);
	      // This is a quarter turn (pi/2) about Y, set once because renderBox never changes hat.
	      this.hat.rotateAngleY = 1.5707964F;
	   }

	   /**
	    * Sets the rotation angles of the parts from the animation parameters.
	    */
	   @Override
	   public final void renderBox(float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale, Entity entity) {
	      // The factor is 1.25 plus 0.1 times fastSinRaw(limbSwing * 0.02). For example, when that
	      // call returns 0 and netHeadYaw is 0.4, angle is 0.5.
	      float angle = (MathHelper.fastSinRaw(limbSwing * 0.02F) * 0.1F + 1.25F) * netHeadYaw;
	      // Adding pi turns this part half round relative to body's negated angle.
	      this.rightArm.rotateAngleY = angle + 3.1415927F;
	      this.body.rotateAngleY = -angle;
	      this.rightLeg.rotateAngleY = angle;
	      this.leftLeg.rotateAngleY = -angle;
	      // This equals angle * (1 - 2 * limbSwingAmount): an amount of 0 gives angle, 0.5 gives 0
	      // and 1 gives -angle. With angle 0.5 and an amount of 1, the result is -0.5. rightWing
	      // applies the same rule with ageInTicks.
	      this.leftWing.rotateAngleY = angle - angle * (4 - 2) * limbSwingAmount;
	      this.rightWing.rotateAngleY = angle - angle * (4 - 2) * ageInTicks;
	      // All four of these parts get the same X rotation point, derived from the final angle.
	      this.rightLeg.rotationPointX = MathHelper.fastSinRaw(angle);
	      this.leftLeg.rotationPointX = MathHelper.fastSinRaw(angle);
	      this.leftWing.rotationPointX = MathHelper.fastSinRaw(angle);
	      this.rightWing.rotationPointX = MathHelper.fastSinRaw(angle);
	   }
}
