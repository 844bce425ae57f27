/*
 * Four-legged model that builds a head, a body and four legs in its constructor, poses them in
 * renderBox and draws them in renderItem. renderItem always poses first. When the inherited active
 * flag is set, it draws the head shifted and the rest at half scale; otherwise it draws all parts
 * at full size.
 */
package unnamed;

import org.lwjgl.opengl.GL11;

public class QuadrupedModel extends AbstractView
{
    private ProfileData3 parentModel;
    public ModelPart2 head;
    public ModelPart2 body;
    public ModelPart2 rightFrontLeg;
    public ModelPart2 leftHindLeg;
    public ModelPart2 leftFrontLeg;
    public ModelPart2 rightHindLeg;
    public float bodyY;
    public float bodyZ;
    
    @Override
    public final void renderItem(final Entity entity, final float year, final float sequence, final float life, final float pitch, final float n5, final float n6) {
        this.renderBox(year, sequence, life, pitch, n5, n6, entity);
        if (this.active) {
            GL11.glPushMatrix();
            // The head offset scales with n6; at n6 = 0.0625 it moves by 0.5 on y and 0.25 on z.
            GL11.glTranslatef(0.0f, this.bodyY * n6, this.bodyZ * n6);
            this.head.render(n6);
            GL11.glPopMatrix();
            GL11.glPushMatrix();
            GL11.glScalef(0.5f, 0.5f, 0.5f);
            // This is issued after the 0.5 scale, so the 24 * n6 shift is itself halved, to an
            // effective 12 * n6.
            GL11.glTranslatef(0.0f, 24.0f * n6, 0.0f);
            this.body.render(n6);
            this.leftFrontLeg.render(n6);
            this.rightFrontLeg.render(n6);
            this.leftHindLeg.render(n6);
            this.rightHindLeg.render(n6);
            GL11.glPopMatrix();
        }
        else {
            this.head.render(n6);
            this.body.render(n6);
            this.leftFrontLeg.render(n6);
            this.rightFrontLeg.render(n6);
            this.leftHindLeg.render(n6);
            this.rightHindLeg.render(n6);
        }
    }
    
    @Override
    public void renderBox(final float n, final float n2, final float n3, final float n4, final float n5, final float n6, final Entity entity) {
        // 57.295776 is degrees per radian, so the head angles arrive in degrees; the body is
        // turned by a fixed π/2.
        this.head.rotateAngleX = n5 / 57.295776f;
        this.head.rotateAngleY = n4 / 57.295776f;
        this.body.rotateAngleX = 1.5707964f;
        // Left front and right hind share one phase, and the other two are offset by π, so
        // diagonal legs swing together; n = 0 and n2 = 1 give 1.4 for one pair and -1.4 for the
        // other.
        this.leftFrontLeg.rotateAngleX = MathHelper.cos(n * 0.6662f) * 1.4f * n2;
        this.rightFrontLeg.rotateAngleX = MathHelper.cos(n * 0.6662f + 3.1415927f) * 1.4f * n2;
        this.leftHindLeg.rotateAngleX = MathHelper.cos(n * 0.6662f + 3.1415927f) * 1.4f * n2;
        this.rightHindLeg.rotateAngleX = MathHelper.cos(n * 0.6662f) * 1.4f * n2;
    }
    
    public QuadrupedModel(final int n, final float n2) {
        this.head = new ModelPart2(this, 0, 0);
        this.bodyY = 8.0f;
        this.bodyZ = 4.0f;
        this.head.addCubeInflated(-4.0f, -4.0f, -8.0f, 8, 8, 8, n2);
        // n is the leg height: legs pivot at y = 24 - n, and the head and body sit 6 and 7 above
        // that, so n = 6 gives 18, 12 and 11; n2 inflates every box.
        this.head.setRotationPoint(0.0f, (float)(18 - n), -6.0f);
        (this.body = new ModelPart2(this, 28, 8)).addCubeInflated(-5.0f, -10.0f, -7.0f, 10, 16, 8, n2);
        this.body.setRotationPoint(0.0f, (float)(17 - n), 2.0f);
        (this.leftFrontLeg = new ModelPart2(this, 0, 16)).addCubeInflated(-2.0f, 0.0f, -2.0f, 4, n, 4, n2);
        this.leftFrontLeg.setRotationPoint(-3.0f, (float)(24 - n), 7.0f);
        (this.rightFrontLeg = new ModelPart2(this, 0, 16)).addCubeInflated(-2.0f, 0.0f, -2.0f, 4, n, 4, n2);
        this.rightFrontLeg.setRotationPoint(3.0f, (float)(24 - n), 7.0f);
        (this.leftHindLeg = new ModelPart2(this, 0, 16)).addCubeInflated(-2.0f, 0.0f, -2.0f, 4, n, 4, n2);
        this.leftHindLeg.setRotationPoint(-3.0f, (float)(24 - n), -5.0f);
        (this.rightHindLeg = new ModelPart2(this, 0, 16)).addCubeInflated(-2.0f, 0.0f, -2.0f, 4, n, 4, n2);
        this.rightHindLeg.setRotationPoint(3.0f, (float)(24 - n), -5.0f);
    }
}
