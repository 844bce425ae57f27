/*
 * Builds a box model from named and numbered parts, poses it from an entity's state and draws it
 * with OpenGL. The constructor lays out each part at its rest position. renderAt restores those
 * positions, applies one of four poses chosen from sneaking and two flags, and stores the choice
 * in animationState. renderItem calls renderBox, which turns the head by the look angles and
 * swings the legs and the rear piece in a pattern picked by animationState, then draws every part.
 * renderAt must run before renderItem, or renderBox reads whatever mode was last stored, which is
 * 1 before the first call.
 */
package unnamed;

import org.lwjgl.opengl.GL11;

public final class WolfModel extends AbstractView {
    private ModelPart2 head;
    private SmallBoxModel spawnPart;
    private ChestRenderer extraPart;
    // 0 = sitting, 1 = default, 2 = tame flag 3 set, 3 = begging
    private int animationState = 1;
    private ModelPart2 rightFrontLeg;
    private ModelPart2 leftFrontLeg;
    private ModelPart2 mane;
    private ModelPart2 body;
    private ModelPart2 tail;
    private ModelPart2 leftHindLeg;
    private ModelPart2 rightHindLeg;

    @Override
    public final void renderBox(float p1, float p2, float p3, float p4, float p5, float p6, Entity ent) {
        // degrees to radians
        this.head.rotateAngleX = p5 / 57.295776F;
        // p5 drives the X turn and p4 the Y turn, so a p5 of 45 becomes about 0.785 radians.
        this.head.rotateAngleY = p4 / 57.295776F;
        // In state 3 the body and leg angles that renderAt set are kept. Every other state
        // overwrites them here, including the rear piece angle of π/2 that renderAt set for states
        // 0 and 2.
        if(animationState != 3) {
            this.body.rotateAngleX = (float) Math.PI / 2;
            if(animationState == 2) {
                // p1 is the swing phase and p2 its amplitude, so a p2 of 0 leaves every leg at 0.
                // Here the front legs differ by 0.3 and the hind legs trail by half a turn: with
                // p1 0 and p2 1 the legs get 1, about 0.955, about -0.955 and -1.
                this.rightFrontLeg.rotateAngleX
                        = MathHelper.cos(p1 * 0.6662F) * p2;
                this.leftFrontLeg.rotateAngleX
                        = MathHelper.cos(p1 * 0.6662F + 0.3F) * p2;
                this.leftHindLeg.rotateAngleX
                        = MathHelper.cos(p1 * 0.6662F + (float) Math.PI + 0.3F) * p2;
                this.rightHindLeg.rotateAngleX
                        = MathHelper.cos(p1 * 0.6662F + (float) Math.PI) * p2;
                this.mane.rotateAngleX
                        = 1.7278761F + 0.31415927F * MathHelper.cos(p1) * p2;
            } else {
                // Diagonal pairs move together, right front with left hind, and the other pair
                // runs π apart. At p1 0 and p2 1 the four legs get 1, -1, -1 and 1.
                this.rightFrontLeg.rotateAngleX
                        = MathHelper.cos(p1 * 0.6662F) * p2;
                this.leftFrontLeg.rotateAngleX
                        = MathHelper.cos(p1 * 0.6662F + (float) Math.PI) * p2;
                this.leftHindLeg.rotateAngleX
                        = MathHelper.cos(p1 * 0.6662F + (float) Math.PI) * p2;
                this.rightHindLeg.rotateAngleX
                        = MathHelper.cos(p1 * 0.6662F) * p2;
                if(animationState == 1) {
                    // The rear piece swings about 1.7278761 radians by π/4 times cos(p1)·p2 in
                    // state 1, by 0.47123894 in state 0, and by π/10 in state 2.
                    this.mane.rotateAngleX
                            = 1.7278761F + 0.7853982F * MathHelper.cos(p1) * p2;
                } else {
                    this.mane.rotateAngleX
                        = 1.7278761F + 0.47123894F * MathHelper.cos(
                            p1) * p2;
                }
            }
        }
    }

    @Override
    public final void renderItem(
            Entity ent,
            float p1,
            float p2,
            float p3,
            float p4,
            float p5,
            float p6) {
        // Posing runs first so the angles are in place before any part draws.
        renderBox(p1, p2, p3, p4, p5, p6, ent);
        // When active, the head draws at three quarters size and the rest at half size. Each group
        // has its own pushed matrix, so its scale and offset do not leak into later drawing. The
        // offsets are multiplied by p6, the same factor passed to each render call.
        if(this.active) {
            GL11.glPushMatrix();
            GL11.glScalef(0.75F, 0.75F, 0.75F);
            GL11.glTranslatef(0.0F, 10.0F * p6, 4.0F * p6);
            this.head.render(p6);
            GL11.glPopMatrix();
            GL11.glPushMatrix();
            GL11.glScalef(0.5F, 0.5F, 0.5F);
            GL11.glTranslatef(0.0F, 24.0F * p6, 0.0F);
            this.body.render(p6);
            this.rightFrontLeg.render(p6);
            this.leftFrontLeg.render(p6);
            this.leftHindLeg.render(p6);
            this.rightHindLeg.render(p6);
            this.tail.render(p6);
            this.mane.render(p6);
            GL11.glPopMatrix();
        } else {
            this.head.render(p6);
            this.body.render(p6);
            this.tail.render(p6);
            this.mane.render(p6);
            this.rightFrontLeg.render(p6);
            this.leftFrontLeg.render(p6);
            this.leftHindLeg.render(p6);
            this.rightHindLeg.render(p6);
        }
    }

    public WolfModel() {
        // Registers four slots under names from the shared string table, each with an integer
        // offset pair.
        putSlot(CommonStrings.literals[186], 0, 0);
        putSlot(CommonStrings.literals[187], 0, 24);
        putSlot(CommonStrings.literals[188], 0, 10);
        putSlot(CommonStrings.literals[189], 6, 10);
        // The head is made of four named boxes and pivots at (0, 15, -9).
        this.head = new ModelPart2(this, CommonStrings.literals[190]);
        this.head.addBox(CommonStrings.literals[191],
                         -2.5F, -2.0F, -3.0F, 5, 4, 5);
        this.head.addBox(CommonStrings.literals[192],
                         -1.5F, 0.0F, -4.0F, 3, 2, 2);
        this.head.addBox(CommonStrings.literals[193],
                         -2.0F, -3.0F, 0.0F, 1, 1, 2);
        this.head.addBox(CommonStrings.literals[194],
                         1.0F, -3.0F, 0.0F, 1, 1, 2);
        this.head.setRotationPoint(0.0F, 15.0F, -9.0F);
        this.body = new ModelPart2(this, 20, 0);
        this.body.addCubeInflated(-2.0F, 3.0F, -8.0F, 4, 16, 6, 0.0F);
        // These rest positions match the values renderAt restores on every call, so the first
        // frame agrees with later ones.
        this.body.setRotationPoint(0.0F, 12.0F, -10.0F);
        this.tail = new ModelPart2(this, 0, 15);
        this.tail.addCube(-0.5F, 0.0F, 0.0F, 1, 8, 1);
        this.tail.rotateAngleX = 0.9F;
        this.tail.setRotationPoint(0.0F, 15.0F, 8.0F);
        this.mane = new ModelPart2(this, 4, 15);
        this.mane.addCube(-0.5F, 0.0F, 0.0F, 1, 8, 1);
        this.mane.setRotationPoint(0.0F, 20.0F, 14.0F);
        this.rightFrontLeg = new ModelPart2(this, 8, 13);
        this.rightFrontLeg.addCube(-1.0F, 0.0F, 1.0F, 2, 6, 2);
        this.rightFrontLeg.setRotationPoint(1.1F, 18.0F, 5.0F);
        this.leftFrontLeg = new ModelPart2(this, 8, 13);
        this.leftFrontLeg.addCube(-1.0F, 0.0F, 1.0F, 2, 6, 2);
        this.leftFrontLeg.setRotationPoint(-1.1F, 18.0F, 5.0F);
        // The hind legs use a 2x10x2 box, longer than the 2x6x2 front legs, and each pair shares
        // one offset pair.
        this.leftHindLeg = new ModelPart2(this, 40, 0);
        this.leftHindLeg.addCube(-1.0F, 0.0F, 0.0F, 2, 10, 2);
        this.leftHindLeg.setRotationPoint(1.2F, 13.8F, -5.0F);
        this.rightHindLeg = new ModelPart2(this, 40, 0);
        this.rightHindLeg.addCube(-1.0F, 0.0F, 0.0F, 2, 10, 2);
        this.rightHindLeg.setRotationPoint(-1.2F, 13.8F, -5.0F);
    }

    @Override
    public final void renderAt(LivingEntity ent, float p1, float p2, float p3) {
        // Any LivingEntity that is not an OcelotEntity throws ClassCastException here.
        OcelotEntity tamable = (OcelotEntity)ent;
        // The poses below shift positions with +=, so every rotation point is first restored to
        // its constructor value. Without this the shifts would pile up on each call.
        this.body.rotationPointY = 12.0F;
        this.body.rotationPointZ = -10.0F;
        this.head.rotationPointY = 15.0F;
        this.head.rotationPointZ = -9.0F;
        this.tail.rotationPointY = 15.0F;
        this.tail.rotationPointZ = 8.0F;
        this.mane.rotationPointY = 20.0F;
        this.mane.rotationPointZ = 14.0F;
        this.leftHindLeg.rotationPointY
            = this.rightHindLeg.rotationPointY = 13.8F;
        this.leftHindLeg.rotationPointZ
            = this.rightHindLeg.rotationPointZ = -5.0F;
        this.leftFrontLeg.rotationPointY
            = this.rightFrontLeg.rotationPointY = 18.0F;
        this.leftFrontLeg.rotationPointZ
            = this.rightFrontLeg.rotationPointZ = 5.0F;
        // Only the tail angle is reset here. The leg, body and rear piece angles are left for the
        // chosen branch or for renderBox.
        this.tail.rotateAngleX = 0.9F;
        // Sneaking is checked before flag 3, and flag 3 before flag bit 0, so only one pose
        // applies. Sneaking moves the body to Y 13, the head to 17, the tail to 16, and the rear
        // piece to Y 16, Z 16.
        if(tamable.isSneaking()) {
            this.body.rotationPointY += 1.0F;
            this.head.rotationPointY += 2.0F;
            this.tail.rotationPointY += 1.0F;
            this.mane.rotationPointY += -4.0F;
            this.mane.rotationPointZ += 2.0F;
            this.tail.rotateAngleX = ((float)Math.PI / 2);
            this.mane.rotateAngleX = ((float)Math.PI / 2);
            animationState = 0;
        } else {
            if(tamable.getFlag(3)) {
                // The rear piece takes the tail's Y, which is 15 after the reset, and moves to Z
                // 16.
                this.mane.rotationPointY = this.tail.rotationPointY;
                this.mane.rotationPointZ += 2.0F;
                this.tail.rotateAngleX
                    = this.mane.rotateAngleX = ((float)Math.PI / 2);
                animationState = 2;
            } else if(tamable.hasFlagBit0()) {
                // This pose sets absolute angles that renderBox leaves alone in state 3. The body
                // tilts by π/4 and moves to Y 8, Z -5, and the head moves to Y 11.7, Z -8.
                this.body.rotateAngleX = 0.7853982F;
                this.body.rotationPointY += -4.0F;
                this.body.rotationPointZ += 5.0F;
                this.head.rotationPointY += -3.3F;
                this.head.rotationPointZ += 1.0F;
                this.tail.rotationPointY += 8.0F;
                this.tail.rotationPointZ += -2.0F;
                this.mane.rotationPointY += 2.0F;
                this.mane.rotationPointZ += -0.8F;
                this.tail.rotateAngleX = 1.7278761F;
                this.mane.rotateAngleX = 2.670354F;
                this.leftHindLeg.rotateAngleX
                    = this.rightHindLeg.rotateAngleX = -0.15707964F;
                // The hind legs get fixed positions of Y 15.8 and Z -7 rather than offsets. The
                // front legs turn to -π/2 and sit at Y 21, Z 1.
                this.leftHindLeg.rotationPointY = 15.8F;
                this.rightHindLeg.rotationPointY = 15.8F;
                this.leftHindLeg.rotationPointZ
                    = this.rightHindLeg.rotationPointZ = -7.0F;
                this.leftFrontLeg.rotateAngleX
                    = this.rightFrontLeg.rotateAngleX = -((float)Math.PI / 2);
                this.leftFrontLeg.rotationPointY
                    = this.rightFrontLeg.rotationPointY = 21.0F;
                this.leftFrontLeg.rotationPointZ
                    = this.rightFrontLeg.rotationPointZ = 1.0F;
                animationState = 3;
            } else {
                // The default pose keeps the restored rest positions and lets renderBox animate
                // freely.
                this.animationState = 1;
            }
        }
    }
}
