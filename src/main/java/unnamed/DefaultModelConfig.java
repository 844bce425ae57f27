package unnamed;

/**
 * The skeleton's model: the zombie's pose with thin limbs, two pixels square and twelve long, on a
 * 64 by 32 texture.
 */
public final class DefaultModelConfig extends AnimatedLimbModel
{
    public DefaultModelConfig()
    {
        super(0.0F, 0.0F, 64, 32);
        this.leftArm = new ModelPart2(this, 40, 16);
        this.leftArm.addCubeInflated(-1.0F, -2.0F, -1.0F, 2, 12, 2, 0.0F);
        this.leftArm.setRotationPoint(-5.0F, 2.0F, 0.0F);
        this.rightArm = new ModelPart2(this, 40, 16);
        this.rightArm.mirror = true;
        this.rightArm.addCubeInflated(-1.0F, -2.0F, -1.0F, 2, 12, 2, 0.0F);
        this.rightArm.setRotationPoint(5.0F, 2.0F, 0.0F);
        this.leftLeg = new ModelPart2(this, 0, 16);
        this.leftLeg.addCubeInflated(-1.0F, 0.0F, -1.0F, 2, 12, 2, 0.0F);
        this.leftLeg.setRotationPoint(-2.0F, 12.0F, 0.0F);
        this.rightLeg = new ModelPart2(this, 0, 16);
        this.rightLeg.mirror = true;
        this.rightLeg.addCubeInflated(-1.0F, 0.0F, -1.0F, 2, 12, 2, 0.0F);
        this.rightLeg.setRotationPoint(2.0F, 12.0F, 0.0F);
    }
}
