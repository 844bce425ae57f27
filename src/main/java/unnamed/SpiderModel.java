/*
 * Builds and animates a spider-like model: a head, neck, body and eight legs, four on each side.
 * The constructor places every part's box and pivot, renderBox recomputes all leg and head angles
 * from the animation inputs on each call, and renderItem calls renderBox before drawing every part
 * at the given scale. Each right leg mirrors its left partner by negating the same angle offsets,
 * so the two sides always stay symmetric.
 */
package unnamed;

public final class SpiderModel extends AbstractView
{
    private ModelPart2 spiderNeck;

    private ModelPart2 spiderBody;

    private ModelPart2 spiderLeg1;

    private ModelPart2 spiderLeg2;

    private ModelPart2 spiderLeg3;

    private ModelPart2 spiderLeg4;

    /**
     * Unlike the other parts, the head is created at field initialisation with texture offset
     * 32,4, so the constructor only adds its box and pivot.
     */
    private ModelPart2 headPart = new ModelPart2(this, 32, 4);



    private ModelPart2 spiderLeg1a;

    private ModelPart2 spiderLeg2a;

    private ModelPart2 spiderLeg3a;

    private ModelPart2 spiderLeg4a;

    private ModelAttachment extraPart;

    private ThrownExpBottle tailPose;

    @Override
    public final void renderBox(float f, float f1, float f2, float f3, float f4, float scale,Entity entity)
    {
        // Dividing by 57.295776, which is 180 over pi, turns degrees into radians: a yaw of 90
        // gives about 1.571.
        this.headPart.rotateAngleY = f3 / 57.295776F;
        this.headPart.rotateAngleX = f4 / 57.295776F;

        // Every angle is assigned, not added, first, so no rotation carries over from the previous
        // frame before the swing offsets are applied below.
        this.spiderLeg1.rotateAngleZ = -0.7853982F;
        this.spiderLeg1a.rotateAngleZ = 0.7853982F;
        this.spiderLeg2.rotateAngleZ = -0.58119464F;
        this.spiderLeg2a.rotateAngleZ = 0.58119464F;
        this.spiderLeg3.rotateAngleZ = -0.58119464F;
        this.spiderLeg3a.rotateAngleZ = 0.58119464F;
        this.spiderLeg4.rotateAngleZ = -0.7853982F;
        this.spiderLeg4a.rotateAngleZ = 0.7853982F;

        this.spiderLeg1.rotateAngleY = 0.7853982F;
        this.spiderLeg1a.rotateAngleY = -0.7853982F;
        // 0.3926991 is pi over 8, half the pi over 4 used for the outer pairs, so the middle legs
        // splay less along Y.
        this.spiderLeg2.rotateAngleY = 0.3926991F;
        this.spiderLeg2a.rotateAngleY = -0.3926991F;
        this.spiderLeg3.rotateAngleY = -0.3926991F;
        this.spiderLeg3a.rotateAngleY = 0.3926991F;
        this.spiderLeg4.rotateAngleY = -0.7853982F;
        this.spiderLeg4a.rotateAngleY = 0.7853982F;

        // Phase offsets of 0, pi, pi/2 and 3pi/2 put the four pairs out of step; f1 scales the
        // amplitude, so with f1 of 0 no swing is added.
        float yawSwing1 = -(MathHelper.cos(f * 0.6662F * 2.0F + 0.0F) * 0.4F) * f1;
        float yawSwing2 = -(MathHelper.cos(f * 0.6662F * 2.0F + 3.1415927F) * 0.4F) * f1;
        float yawSwing3 = -(MathHelper.cos(f * 0.6662F * 2.0F + 1.5707964F) * 0.4F) * f1;
        float yawSwing4 = -(MathHelper.cos(f * 0.6662F * 2.0F + 4.712389F) * 0.4F) * f1;
        // Sine runs at half the cosine frequency, and abs keeps each roll offset non-negative, so
        // a leg only lifts away from its base roll, up to 0.4 times f1.
        float rollSwing1 = Math.abs(MathHelper.fastSinRaw(f * 0.6662F + 0.0F) * 0.4F) * f1;
        float rollSwing2 = Math.abs(MathHelper.fastSinRaw(f * 0.6662F + 3.1415927F) * 0.4F) * f1;
        float rollSwing3 = Math.abs(MathHelper.fastSinRaw(f * 0.6662F + 1.5707964F) * 0.4F) * f1;
        float rollSwing4 = Math.abs(MathHelper.fastSinRaw(f * 0.6662F + 4.712389F) * 0.4F) * f1;
        // Adding on the left and subtracting on the right keeps each pair mirrored about the
        // body's centre line.
        this.spiderLeg1.rotateAngleY += yawSwing1;
        this.spiderLeg1a.rotateAngleY -= yawSwing1;
        this.spiderLeg2.rotateAngleY += yawSwing2;
        this.spiderLeg2a.rotateAngleY -= yawSwing2;
        this.spiderLeg3.rotateAngleY += yawSwing3;
        this.spiderLeg3a.rotateAngleY -= yawSwing3;
        this.spiderLeg4.rotateAngleY += yawSwing4;
        this.spiderLeg4a.rotateAngleY -= yawSwing4;
        this.spiderLeg1.rotateAngleZ += rollSwing1;
        this.spiderLeg1a.rotateAngleZ -= rollSwing1;
        this.spiderLeg2.rotateAngleZ += rollSwing2;
        this.spiderLeg2a.rotateAngleZ -= rollSwing2;
        this.spiderLeg3.rotateAngleZ += rollSwing3;
        this.spiderLeg3a.rotateAngleZ -= rollSwing3;
        this.spiderLeg4.rotateAngleZ += rollSwing4;
        this.spiderLeg4a.rotateAngleZ -= rollSwing4;
    }

    @Override
    public final void renderItem(Entity entity, float f1, float f2, float f3, float f4, float f5, float scale)
    {
        // The pose is computed first so every render call below draws with this frame's angles.
        this.renderBox(f1, f2, f3, f4, f5, scale, entity);
        this.headPart.render(scale);
        this.spiderNeck.render(scale);
        this.spiderBody.render(scale);
        this.spiderLeg1.render(scale);
        this.spiderLeg1a.render(scale);
        this.spiderLeg2.render(scale);
        this.spiderLeg2a.render(scale);
        this.spiderLeg3.render(scale);
        this.spiderLeg3a.render(scale);
        this.spiderLeg4.render(scale);
        this.spiderLeg4a.render(scale);
    }

    public SpiderModel()
    {
        float inflate = 0.0F;
        // An 8 by 8 by 8 head box reaching from z -8 to 0, in front of its pivot at z -3.
        this.headPart.addCubeInflated(-4.0F, -4.0F, -8.0F, 8, 8, 8, inflate);
        this.headPart.setRotationPoint(0.0F, 15F, -3.0F);
        this.spiderNeck = new ModelPart2(this, 0, 0);
        this.spiderNeck.addCubeInflated(-3.0F, -3.0F, -3.0F, 6, 6, 6, inflate);
        this.spiderNeck.setRotationPoint(0.0F, 15F, 0.0F);
        this.spiderBody = new ModelPart2(this, 0, 12);
        // The body box is 10 wide, 8 high and 12 deep, centred on its pivot at z 9, behind the
        // neck.
        this.spiderBody.addCubeInflated(-5.0F, -4.0F, -6.0F, 10, 8, 12, inflate);
        this.spiderBody.setRotationPoint(0.0F, 15F, 9.0F);
        // All eight legs share texture offset 18,0 and a 16 by 2 by 2 box.
        this.spiderLeg1 = new ModelPart2(this, 18, 0);
        // Left legs span x -15 to 1 so they reach outward from a pivot at x -4; right legs span -1
        // to 15 from x 4.
        this.spiderLeg1.addCubeInflated(-15.0F, -1.0F, -1.0F, 16, 2, 2, inflate);
        // Leg pivots step along z from 2 to -1, one unit per pair, so the pairs sit side by side
        // between neck and body.
        this.spiderLeg1.setRotationPoint(-4.0F, 15F, 2.0F);
        this.spiderLeg1a = new ModelPart2(this, 18, 0);
        this.spiderLeg1a.addCubeInflated(-1.0F, -1.0F, -1.0F, 16, 2, 2, inflate);
        this.spiderLeg1a.setRotationPoint(4.0F, 15F, 2.0F);
        this.spiderLeg2 = new ModelPart2(this, 18, 0);
        this.spiderLeg2.addCubeInflated(-15.0F, -1.0F, -1.0F, 16, 2, 2, inflate);
        this.spiderLeg2.setRotationPoint(-4.0F, 15F, 1.0F);
        this.spiderLeg2a = new ModelPart2(this, 18, 0);
        this.spiderLeg2a.addCubeInflated(-1.0F, -1.0F, -1.0F, 16, 2, 2, inflate);
        this.spiderLeg2a.setRotationPoint(4.0F, 15F, 1.0F);
        this.spiderLeg3 = new ModelPart2(this, 18, 0);
        this.spiderLeg3.addCubeInflated(-15.0F, -1.0F, -1.0F, 16, 2, 2, inflate);
        this.spiderLeg3.setRotationPoint(-4.0F, 15F, 0.0F);
        this.spiderLeg3a = new ModelPart2(this, 18, 0);
        this.spiderLeg3a.addCubeInflated(-1.0F, -1.0F, -1.0F, 16, 2, 2, inflate);
        this.spiderLeg3a.setRotationPoint(4.0F, 15F, 0.0F);
        this.spiderLeg4 = new ModelPart2(this, 18, 0);
        this.spiderLeg4.addCubeInflated(-15.0F, -1.0F, -1.0F, 16, 2, 2, inflate);
        this.spiderLeg4.setRotationPoint(-4.0F, 15F, -1.0F);
        this.spiderLeg4a = new ModelPart2(this, 18, 0);
        this.spiderLeg4a.addCubeInflated(-1.0F, -1.0F, -1.0F, 16, 2, 2, inflate);
        this.spiderLeg4a.setRotationPoint(4.0F, 15F, -1.0F);
    }
}
