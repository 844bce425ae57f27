/*
 * Builds a blocky creature model from textured cubes and poses it each frame. The constructor
 * creates head, snout, body, ears and two legs, with rotation points shifted down by yCenter and
 * cubes inflated by headScale. renderItem first calls renderBox to set rotations from the head
 * angles and limb swing, then renders head, body, legs and ears in that order. The snout is added
 * as a child of the head and is not rendered on its own.
 */
package unnamed;

public class CreatureModel extends AbstractView
{
    public ModelPart2 head;
    public ModelPart2 snout;
    private ModelPart2 frontLeg;
    private ModelPart2 ears;
    
    private ModelPart2 body;
    private ModelPart2 backLeg;
    private ContainerScreen2 containerScreen;
    
    private ViewState viewState;
    
    /**
     * Every part shares the same texture size, and every cube is inflated by headScale, so one
     * value grows the whole model evenly.
     */
    public CreatureModel(float headScale, float yCenter, int textureW, int textureH) {
        this.head = new ModelPart2(this).setTextureSize(textureW, textureH);
        this.head.setRotationPoint(0.0f, 0.0f + yCenter, 0.0f);
        this.head.setTextureOffset(0, 0).addCubeInflated(-4.0f, -10.0f, -4.0f, 8, 10, 8, headScale);
        this.snout = new ModelPart2(this).setTextureSize(textureW, textureH);
        this.snout.setRotationPoint(0.0f, -2.0f + yCenter, 0.0f);
        this.snout.setTextureOffset(24, 0).addCubeInflated(-1.0f, -1.0f, -6.0f, 2, 4, 2, headScale);
        this.head.addChild(this.snout);
        this.body = new ModelPart2(this).setTextureSize(textureW, textureH);
        this.body.setRotationPoint(0.0f, 0.0f + yCenter, 0.0f);
        this.body.setTextureOffset(16, 20).addCubeInflated(-4.0f, 0.0f, -3.0f, 8, 12, 6, headScale);
        // A second, taller shell (18 high instead of 12) is layered over the body, inflated by an
        // extra 0.5 and drawn from texture offset (0, 38).
        this.body.setTextureOffset(0, 38).addCubeInflated(-4.0f, 0.0f, -3.0f, 8, 18, 6, headScale + 0.5f);
        this.ears = new ModelPart2(this).setTextureSize(textureW, textureH);
        this.ears.setRotationPoint(0.0f, 0.0f + yCenter + 2.0f, 0.0f);
        this.ears.setTextureOffset(44, 22).addCubeInflated(-8.0f, -2.0f, -2.0f, 4, 8, 4, headScale);
        this.ears.setTextureOffset(44, 22).addCubeInflated(4.0f, -2.0f, -2.0f, 4, 8, 4, headScale);
        this.ears.setTextureOffset(40, 38).addCubeInflated(-4.0f, 2.0f, -2.0f, 8, 4, 4, headScale);
        this.frontLeg = new ModelPart2(this, 0, 22).setTextureSize(textureW, textureH);
        this.frontLeg.setRotationPoint(-2.0f, 12.0f + yCenter, 0.0f);
        this.frontLeg.addCubeInflated(-2.0f, 0.0f, -2.0f, 4, 12, 4, headScale);
        (this.backLeg = new ModelPart2(this, 0, 22).setTextureSize(textureW, textureH)).mirror = true;
        this.backLeg.setRotationPoint(2.0f, 12.0f + yCenter, 0.0f);
        this.backLeg.addCubeInflated(-2.0f, 0.0f, -2.0f, 4, 12, 4, headScale);
    }
    
    /**
     * Uses no vertical shift and a 64 by 64 texture.
     */
    public CreatureModel(final float headScale) {
        this(headScale, 0.0f, 64, 64);
    }
    
    @Override
    public void renderBox(float limbSwingAmount, final float limbSwing, final float ageInTicks, final float netHeadYaw, final float headPitch, final float scale, final Entity entityIn) {
        // Dividing by 57.295776 converts degrees to radians, so a yaw of 90 gives about 1.5708.
        this.head.rotateAngleY = netHeadYaw / 57.295776f;
        this.head.rotateAngleX = headPitch / 57.295776f;
        // The ears' pivot and tilt are fixed values, set on every call whatever the inputs.
        this.ears.rotationPointY = 3.0f;
        this.ears.rotationPointZ = -1.0f;
        this.ears.rotateAngleX = -0.75f;
        // The first argument sets the cosine phase and the second scales the swing. The back leg
        // adds pi, so the legs move in opposite directions: at phase 0 the front leg gets 0.7
        // times the scale and the back leg gets -0.7 times it.
        this.frontLeg.rotateAngleX = MathHelper.cos(limbSwingAmount * 0.6662f) * 1.4f * limbSwing * 0.5f;
        this.backLeg.rotateAngleX = MathHelper.cos(limbSwingAmount * 0.6662f + 3.1415927f) * 1.4f * limbSwing * 0.5f;
        this.frontLeg.rotateAngleY = 0.0f;
        this.backLeg.rotateAngleY = 0.0f;
    }
    
    @Override
    public final void renderItem(final Entity entityIn, final float limbSwing, final float limbSwingAmount, final float ageInTicks, final float netHeadYaw, final float headPitch, final float scale) {
        this.renderBox(limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale, entityIn);
        this.head.render(scale);
        this.body.render(scale);
        this.frontLeg.render(scale);
        this.backLeg.render(scale);
        this.ears.render(scale);
    }
}
