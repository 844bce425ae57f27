/*
 * Builds a player-shaped model with long, thin limbs (2 by 30 by 2 boxes) and a body and head set
 * high, then adjusts each frame's pose after the parent class computes it. renderBox halves every
 * limb's swing angle and clamps it to the range -0.4 to 0.4, then writes fixed pivot positions.
 * The public flying and sneaking flags change the arm angles and the head pivot.
 */
package unnamed;

public final class LongLegModel extends ModelPlayerWings
{
	/**
	 * Both flags are read only in renderBox: flying replaces the clamped arm pitch, and sneaking
	 * shifts the head pivot by 5.
	 */
	public boolean sneaking;
	public boolean flying;
	private IslandLayer islandLayer;
	
	@Override
	public final void renderBox(float height, float sneakHeight, float rotation, float roll, float bodyPitch, float headPitch, Entity entity)
	{
		// The parent runs first so its animated angles exist to be scaled and clamped below, and
		// its pivots are then overwritten.
		super.renderBox(height, sneakHeight, rotation, roll, bodyPitch, headPitch, entity);
		
		this.head.showModel = true;
		this.body.rotateAngleX = 0.0F;
		this.body.rotationPointY = -14.0F;
		this.body.rotationPointZ = -0.0F;
		// Example: a parent swing of 1.2 becomes 0.6 and is clipped to 0.4, while 0.6 becomes 0.3
		// and is kept.
		this.leftArm.rotateAngleX *= 0.5D;
		this.rightArm.rotateAngleX *= 0.5D;
		this.leftLeg.rotateAngleX *= 0.5D;
		this.rightLeg.rotateAngleX *= 0.5D;
		
		if (this.leftArm.rotateAngleX > 0.4F)
		{
			this.leftArm.rotateAngleX = 0.4F;
		}
		
		if (this.rightArm.rotateAngleX > 0.4F)
		{
			this.rightArm.rotateAngleX = 0.4F;
		}
		
		if (this.leftArm.rotateAngleX < -0.4F)
		{
			this.leftArm.rotateAngleX = -0.4F;
		}
		
		if (this.rightArm.rotateAngleX < -0.4F)
		{
			this.rightArm.rotateAngleX = -0.4F;
		}
		
		if (this.leftLeg.rotateAngleX > 0.4F)
		{
			this.leftLeg.rotateAngleX = 0.4F;
		}
		
		if (this.rightLeg.rotateAngleX > 0.4F)
		{
			this.rightLeg.rotateAngleX = 0.4F;
		}
		
		if (this.leftLeg.rotateAngleX < -0.4F)
		{
			this.leftLeg.rotateAngleX = -0.4F;
		}
		
		if (this.rightLeg.rotateAngleX < -0.4F)
		{
			this.rightLeg.rotateAngleX = -0.4F;
		}
		
		// Flying sets arm pitch outright, discarding the clamp, and gives the arms opposite 0.05 Z
		// tilts.
		if (this.flying)
		{
			this.leftArm.rotateAngleX = -0.5F;
			this.rightArm.rotateAngleX = -0.5F;
			this.leftArm.rotateAngleZ = 0.05F;
			this.rightArm.rotateAngleZ = -0.05F;
		}
		
		this.leftArm.rotationPointZ = 0.0F;
		this.rightArm.rotationPointZ = 0.0F;
		this.leftLeg.rotationPointZ = 0.0F;
		this.rightLeg.rotationPointZ = 0.0F;
		this.leftLeg.rotationPointY = -5.0F;
		this.rightLeg.rotationPointY = -5.0F;
		this.head.rotationPointZ = -0.0F;
		this.head.rotationPointY = -13.0F;
		// Headwear copies the head's pivot and angles, so the two stay aligned.
		this.headwear.rotationPointX = this.head.rotationPointX;
		this.headwear.rotationPointY = this.head.rotationPointY;
		this.headwear.rotationPointZ = this.head.rotationPointZ;
		this.headwear.rotateAngleX = this.head.rotateAngleX;
		this.headwear.rotateAngleY = this.head.rotateAngleY;
		this.headwear.rotateAngleZ = this.head.rotateAngleZ;
		
		if (this.sneaking)
		{
			this.head.rotationPointY -= 5.0F;
		}
	}
	
	public LongLegModel()
	{
		super(0.0F, -14.0F, 64, 32);
		this.headwear = new ModelPart2(this, 0, 16);
		this.headwear.addCubeInflated(-4.0F, -8.0F, -4.0F, 8, 8, 8, -0.5F);
		this.headwear.setRotationPoint(0.0F, -14.0F, 0.0F);
		this.body = new ModelPart2(this, 32, 16);
		this.body.addCubeInflated(-4.0F, 0.0F, -2.0F, 8, 12, 4, 0.0F);
		this.body.setRotationPoint(0.0F, -14.0F, 0.0F);
		this.leftArm = new ModelPart2(this, 56, 0);
		// All four limbs use texture offset 56,0, and the right-side parts set mirror before their
		// box is added.
		this.leftArm.addCubeInflated(-1.0F, -2.0F, -1.0F, 2, 30, 2, 0.0F);
		this.leftArm.setRotationPoint(-3.0F, -12.0F, 0.0F);
		this.rightArm = new ModelPart2(this, 56, 0);
		this.rightArm.mirror = true;
		this.rightArm.addCubeInflated(-1.0F, -2.0F, -1.0F, 2, 30, 2, 0.0F);
		this.rightArm.setRotationPoint(5.0F, -12.0F, 0.0F);
		this.leftLeg = new ModelPart2(this, 56, 0);
		this.leftLeg.addCubeInflated(-1.0F, 0.0F, -1.0F, 2, 30, 2, 0.0F);
		this.leftLeg.setRotationPoint(-2.0F, -2.0F, 0.0F);
		this.rightLeg = new ModelPart2(this, 56, 0);
		this.rightLeg.mirror = true;
		this.rightLeg.addCubeInflated(-1.0F, 0.0F, -1.0F, 2, 30, 2, 0.0F);
		this.rightLeg.setRotationPoint(2.0F, -2.0F, 0.0F);
	}
}
