/*
 * Builds a humanoid-style model with head, hat layer, body, two arms and two legs, and poses it
 * each frame. renderBox sets head yaw and pitch from degree values and swings the limbs with a
 * cosine of walk progress. renderItem poses the model first and then renders the parts at scale
 * f5.
 */
package unnamed;

public final class HumanoidModel extends AbstractView {

    private BoxDefinitionPacket boxDefinition;
    private ItemKind itemKind;
    private SpreadOreFeature oreFeature;
    private ModelPart2 body;
    private ModelPart2 leftArm;
    private ModelPart2 rightArm;
    private ModelPart2 head = new ModelPart2(this, 0, 0);
    private ModelPart2 leftLeg;
    private ModelPart2 hatLayer;
    private ModelPart2 rightLeg;

    public HumanoidModel() {
        this(0.0f);
    }

    /**
     * f pushes every cube outward by that amount; the hat layer uses f + 0.5, so it sits half a
     * unit outside the head cube.
     */
    public HumanoidModel(float f) {
        head.addCubeInflated(-4F, -8F, -4F, 8, 8, 8, f);
        head.setRotationPoint(0.0f, 4.0f, 0.0f);
        hatLayer = new ModelPart2(this, 32, 0);
        hatLayer.addCubeInflated(-4F, -8F, -4F, 8, 8, 8, f + 0.5f);
        hatLayer.setRotationPoint(0.0f, 4.0f, 0.0f);
        body = new ModelPart2(this, 16, 16);
        body.addCubeInflated(-4F, 0.0F, -2F, 8, 12, 4, f);
        body.setRotationPoint(0.0f, 4.0f, 0.0f);
        rightArm = new ModelPart2(this, 0, 16);
        rightArm.addCubeInflated(-2F, 0.0F, -2F, 4, 6, 4, f);
        // Arms and legs all pivot at y = 16, at x = ±2, with arms at z = +4 and legs at z = −4.
        rightArm.setRotationPoint(-2F, 16F, 4F);
        leftArm = new ModelPart2(this, 0, 16);
        leftArm.addCubeInflated(-2F, 0.0F, -2F, 4, 6, 4, f);
        leftArm.setRotationPoint(2.0f, 16f, 4f);
        rightLeg = new ModelPart2(this, 0, 16);
        rightLeg.addCubeInflated(-2F, 0.0F, -2F, 4, 6, 4, f);
        rightLeg.setRotationPoint(-2F, 16.0f, -4F);
        leftLeg = new ModelPart2(this, 0, 16);
        leftLeg.addCubeInflated(-2F, 0.0F, -2F, 4, 6, 4, f);
        leftLeg.setRotationPoint(2.0f, 16.0f, -4F);
    }

    @Override
    public final void renderItem(Entity entity, float f, float f1, float f2, float f3, float f4, float f5) {
        renderBox(f, f1, f2, f3, f4, f5, entity);
        head.render(f5);
        body.render(f5);
        rightArm.render(f5);
        leftArm.render(f5);
        rightLeg.render(f5);
        leftLeg.render(f5);
    }

    @Override
    public final void renderBox(float f, float f1, float f2, float f3, float f4, float f5, Entity entity) {
        // Dividing by 180/π turns degrees into radians; for example f3 = 90 gives about 1.571.
        head.rotateAngleY = f3 / (180F / (float) Math.PI);
        head.rotateAngleX = f4 / (180F / (float) Math.PI);
        // Adding π flips the cosine, so paired limbs swing in opposite directions: with f = 0 and
        // f1 = 1, rightArm gets 1.4 and leftArm gets −1.4.
        rightArm.rotateAngleX = MathHelper.cos(f * 0.6662F) * 1.4F * f1;
        leftArm.rotateAngleX = MathHelper.cos(f * 0.6662F + (float) Math.PI) * 1.4F * f1;
        rightLeg.rotateAngleX = MathHelper.cos(f * 0.6662F + (float) Math.PI) * 1.4F * f1;
        leftLeg.rotateAngleX = MathHelper.cos(f * 0.6662F) * 1.4F * f1;
    }
}
