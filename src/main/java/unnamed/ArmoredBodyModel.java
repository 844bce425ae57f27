/*
 * Builds an eight-part body model, then poses it and draws it on each render. The constructor
 * gives every part a texture offset, a box and a pivot. renderBox turns the head, snout and ear
 * together, lays the body flat, and swings the legs and arms. renderItem calls renderBox first, so
 * all angles are set before any part is drawn. It then draws the parts either in two transformed
 * groups or directly, depending on the inherited active flag.
 */
package unnamed;

import org.lwjgl.opengl.GL11;

public final class ArmoredBodyModel extends AbstractView
{
    private ModelPart2 head;
    private ModelPart2 leftLeg;
    private ParseException2 error;
    private ModelPart2 body;
    private ModelPart2 rightArm;
    private ModelPart2 snout;
    private ModelAttachment extra;
    private ModelPart2 leftArm;
    private ModelPart2 ear;
    private ModelPart2 rightLeg;

    
    public ArmoredBodyModel() {
        super();
        // Head, snout and ear share one pivot, so copying the head angles onto the other two keeps
        // the three moving as one piece.
        this.head = new ModelPart2(this, 0, 0);
        this.head.addCubeInflated(-2.0f, -6.0f, -2.0f, 4, 6, 3, 0.0f);
        this.head.setRotationPoint(0.0f, 15.0f, -4.0f);
        this.snout = new ModelPart2(this, 14, 0);
        this.snout.addCubeInflated(-2.0f, -4.0f, -4.0f, 4, 2, 2, 0.0f);
        this.snout.setRotationPoint(0.0f, 15.0f, -4.0f);
        this.ear = new ModelPart2(this, 14, 4);
        this.ear.addCubeInflated(-1.0f, -2.0f, -3.0f, 2, 2, 2, 0.0f);
        this.ear.setRotationPoint(0.0f, 15.0f, -4.0f);
        this.body = new ModelPart2(this, 0, 9);
        this.body.addCubeInflated(-3.0f, -4.0f, -3.0f, 6, 8, 6, 0.0f);
        this.body.setRotationPoint(0.0f, 16.0f, 0.0f);
        this.leftLeg = new ModelPart2(this, 26, 0);
        // Both legs use the same box and texture offset; only their pivots differ, sitting 3 units
        // apart on x.
        this.leftLeg.addCube(-1.0f, 0.0f, -3.0f, 3, 5, 3);
        this.leftLeg.setRotationPoint(-2.0f, 19.0f, 1.0f);
        this.rightLeg = new ModelPart2(this, 26, 0);
        this.rightLeg.addCube(-1.0f, 0.0f, -3.0f, 3, 5, 3);
        this.rightLeg.setRotationPoint(1.0f, 19.0f, 1.0f);
        this.leftArm = new ModelPart2(this, 24, 13);
        // The arm boxes mirror each other: the left spans 0 to 1 on x and the right spans -1 to 0.
        this.leftArm.addCube(0.0f, 0.0f, -3.0f, 1, 4, 6);
        this.leftArm.setRotationPoint(-4.0f, 13.0f, 0.0f);
        this.rightArm = new ModelPart2(this, 24, 13);
        this.rightArm.addCube(-1.0f, 0.0f, -3.0f, 1, 4, 6);
        this.rightArm.setRotationPoint(4.0f, 13.0f, 0.0f);
    }
    
    @Override
    public final void renderItem(final Entity entity, final float swing, final float swingAmount, final float wingAngle, final float headYaw, final float headPitch, final float scale) {
        // Poses must be set before any part is drawn; the third argument arrives in renderBox as
        // the arm z angle.
        this.renderBox(swing, swingAmount, wingAngle, headYaw, headPitch, scale, entity);
        if (this.active) {
            // head parts drawn full size, the rest at half size
            GL11.glPushMatrix();
            GL11.glTranslatef(0.0f, 5.0f * scale, scale * 2.0f);
            this.head.render(scale);
            this.snout.render(scale);
            this.ear.render(scale);
            GL11.glPopMatrix();
            // Each push/pop pair keeps its translate and scale inside its own group, so neither
            // group shifts the other or any later drawing.
            GL11.glPushMatrix();
            GL11.glScalef(0.5f, 0.5f, 0.5f);
            // The translate comes after the half scale, so 24 * scale here moves the parts by 12 *
            // scale in the outer space.
            GL11.glTranslatef(0.0f, 24.0f * scale, 0.0f);
            this.body.render(scale);
            this.leftLeg.render(scale);
            this.rightLeg.render(scale);
            this.leftArm.render(scale);
            this.rightArm.render(scale);
            GL11.glPopMatrix();
        }
        else {
            this.head.render(scale);
            this.snout.render(scale);
            this.ear.render(scale);
            this.body.render(scale);
            this.leftLeg.render(scale);
            this.rightLeg.render(scale);
            this.leftArm.render(scale);
            this.rightArm.render(scale);
        }
    }
    
    @Override
    public final void renderBox(final float swing, final float swingAmount, final float rotateAngleZ, final float headYaw, final float headPitch, final float scale, final Entity entity) {
        // Dividing by 57.295776 (180 over pi) turns degrees into radians; for example, a 90 degree
        // yaw becomes about 1.571.
        this.head.rotateAngleX = headPitch / 57.295776f;
        this.head.rotateAngleY = headYaw / 57.295776f;
        this.snout.rotateAngleX = this.head.rotateAngleX;
        this.snout.rotateAngleY = this.head.rotateAngleY;
        this.ear.rotateAngleX = this.head.rotateAngleX;
        this.ear.rotateAngleY = this.head.rotateAngleY;
        // pi/2 tips the body a quarter turn about x.
        this.body.rotateAngleX = 1.5707964f;
        // The right leg adds pi to the phase so the two legs swing opposite each other: at swing 0
        // with swingAmount 1, the left is at 1.4 radians and the right at -1.4.
        this.leftLeg.rotateAngleX = MathHelper.cos(swing * 0.6662f) * 1.4f * swingAmount;
        this.rightLeg.rotateAngleX = MathHelper.cos(swing * 0.6662f + 3.1415927f) * 1.4f * swingAmount;
        // The arms take opposite z angles so they open symmetrically.
        this.leftArm.rotateAngleZ = rotateAngleZ;
        this.rightArm.rotateAngleZ = -rotateAngleZ;
    }
}
