/*
 * Builds a four-legged model from eight ModelPart2 boxes and poses them for a TamableDog. renderAt
 * picks one of two layouts from hasFlagBit0, swings the tail and legs with limbSwing, and rolls
 * parts by the dog's shake angle. renderBox converts head yaw and pitch from degrees to radians.
 * renderItem calls renderBox, then draws every part, shrinking all but the head to half size when
 * the inherited active flag is set. Angles and rotation points persist on the parts between calls.
 */
package unnamed;

import org.lwjgl.opengl.GL11;

public final class QuadrupedModel2
extends AbstractView {
    private ModelPart2 tail;
    private ModelPart2 head = new ModelPart2(this, 0, 0);
    private ModelPart2 backRightLeg;
    private ModelPart2 frontRightLeg;
    private ModelPart2 snout;
    private ModelPart2 body;
    private ModelPart2 backLeftLeg;
    private HeadModel animator;
    private ModelPart2 frontLeftLeg;

    public QuadrupedModel2() {
        this.head.addCubeInflated(-3.0f, -3.0f, -2.0f, 6, 6, 4, 0.0f);
        this.head.setRotationPoint(-1.0f, 13.5f, -7.0f);
        this.body = new ModelPart2(this, 18, 14);
        this.body.addCubeInflated(-4.0f, -2.0f, -3.0f, 6, 9, 6, 0.0f);
        this.body.setRotationPoint(0.0f, 14.0f, 2.0f);
        this.snout = new ModelPart2(this, 21, 0);
        this.snout.addCubeInflated(-4.0f, -3.0f, -3.0f, 8, 6, 7, 0.0f);
        this.snout.setRotationPoint(-1.0f, 14.0f, 2.0f);
        // The four legs share texture offset (0, 18) and one box shape, differing only in rotation
        // point: x is -2.5 or 0.5, and z is 7 or -4.
        this.frontLeftLeg = new ModelPart2(this, 0, 18);
        this.frontLeftLeg.addCubeInflated(-1.0f, 0.0f, -1.0f, 2, 8, 2, 0.0f);
        this.frontLeftLeg.setRotationPoint(-2.5f, 16.0f, 7.0f);
        this.frontRightLeg = new ModelPart2(this, 0, 18);
        this.frontRightLeg.addCubeInflated(-1.0f, 0.0f, -1.0f, 2, 8, 2, 0.0f);
        this.frontRightLeg.setRotationPoint(0.5f, 16.0f, 7.0f);
        this.backLeftLeg = new ModelPart2(this, 0, 18);
        this.backLeftLeg.addCubeInflated(-1.0f, 0.0f, -1.0f, 2, 8, 2, 0.0f);
        this.backLeftLeg.setRotationPoint(-2.5f, 16.0f, -4.0f);
        this.backRightLeg = new ModelPart2(this, 0, 18);
        this.backRightLeg.addCubeInflated(-1.0f, 0.0f, -1.0f, 2, 8, 2, 0.0f);
        this.backRightLeg.setRotationPoint(0.5f, 16.0f, -4.0f);
        this.tail = new ModelPart2(this, 9, 18);
        this.tail.addCubeInflated(-1.0f, 0.0f, -1.0f, 2, 8, 2, 0.0f);
        this.tail.setRotationPoint(-1.0f, 12.0f, 8.0f);
        // setTextureOffset returns the part, so these three boxes join the head and follow its
        // rotation without needing parts of their own.
        this.head.setTextureOffset(16, 14).addCubeInflated(-3.0f, -5.0f, 0.0f, 2, 2, 1, 0.0f);
        this.head.setTextureOffset(16, 14).addCubeInflated(1.0f, -5.0f, 0.0f, 2, 2, 1, 0.0f);
        this.head.setTextureOffset(0, 10).addCubeInflated(-1.5f, 0.0f, -5.0f, 3, 3, 4, 0.0f);
    }

    @Override
    public final void renderAt(LivingEntity entity, float limbSwing, float limbSwingAmount, float partialTicks) {
        // Any other entity type fails here with a ClassCastException.
        TamableDog dog = (TamableDog)entity;
        if (dog.isTamed()) {
            this.tail.rotateAngleY = 0.0f;
        } else {
            // Tail yaw is a cosine of limbSwing scaled by limbSwingAmount. With amount 0 it stays
            // at 0; with amount 1 it reaches ±1.4 radians.
            this.tail.rotateAngleY = MathHelper.cos(limbSwing * 0.6662f) * 1.4f * limbSwingAmount;
        }
        // The fixed angles in this branch are multiples of π: 1.2566371 is 0.4π, 0.7853982 is π/4,
        // 4.712389 is 1.5π and 5.811947 is about 1.85π.
        if (dog.hasFlagBit0()) {
            this.snout.setRotationPoint(-1.0f, 16.0f, -3.0f);
            this.snout.rotateAngleX = 1.2566371f;
            this.snout.rotateAngleY = 0.0f;
            this.body.setRotationPoint(0.0f, 18.0f, 0.0f);
            this.body.rotateAngleX = 0.7853982f;
            this.tail.setRotationPoint(-1.0f, 21.0f, 6.0f);
            this.frontLeftLeg.setRotationPoint(-2.5f, 22.0f, 2.0f);
            this.frontLeftLeg.rotateAngleX = 4.712389f;
            this.frontRightLeg.setRotationPoint(0.5f, 22.0f, 2.0f);
            this.frontRightLeg.rotateAngleX = 4.712389f;
            this.backLeftLeg.rotateAngleX = 5.811947f;
            this.backLeftLeg.setRotationPoint(-2.49f, 17.0f, -4.0f);
            this.backRightLeg.rotateAngleX = 5.811947f;
            this.backRightLeg.setRotationPoint(0.51f, 17.0f, -4.0f);
        } else {
            // Rotation points set in the other branch stay on the parts, so this branch resets
            // each of them. Body, tail and legs return to their constructor values, while the
            // snout moves to z -3 rather than 2.
            this.body.setRotationPoint(0.0f, 14.0f, 2.0f);
            this.body.rotateAngleX = 1.5707964f;
            this.snout.setRotationPoint(-1.0f, 14.0f, -3.0f);
            this.snout.rotateAngleX = this.body.rotateAngleX;
            this.tail.setRotationPoint(-1.0f, 12.0f, 8.0f);
            this.frontLeftLeg.setRotationPoint(-2.5f, 16.0f, 7.0f);
            this.frontRightLeg.setRotationPoint(0.5f, 16.0f, 7.0f);
            this.backLeftLeg.setRotationPoint(-2.5f, 16.0f, -4.0f);
            this.backRightLeg.setRotationPoint(0.5f, 16.0f, -4.0f);
            // Diagonal legs share a phase, and the other pair is offset by π. With limbSwing 0 and
            // amount 1, front-left and back-right get 1.4, while front-right and back-left get
            // -1.4.
            this.frontLeftLeg.rotateAngleX = MathHelper.cos(limbSwing * 0.6662f) * 1.4f * limbSwingAmount;
            this.frontRightLeg.rotateAngleX = MathHelper.cos(limbSwing * 0.6662f + 3.1415927f) * 1.4f * limbSwingAmount;
            this.backLeftLeg.rotateAngleX = MathHelper.cos(limbSwing * 0.6662f + 3.1415927f) * 1.4f * limbSwingAmount;
            this.backRightLeg.rotateAngleX = MathHelper.cos(limbSwing * 0.6662f) * 1.4f * limbSwingAmount;
        }
        // Interpolates sitProgress from its previous value by partialTicks, then scales by 0.15π.
        // With previous 0, current 1 and partialTicks 0.5, the roll is 0.5 × 0.15π ≈ 0.236 radians
        // plus the shake angle.
        this.head.rotateAngleZ = (dog.prevSitProgress + (dog.sitProgress - dog.prevSitProgress) * partialTicks) * 0.15f * 3.1415927f + dog.getShakeAngle(partialTicks, 0.0f);
        // Head, snout, body and tail pass offsets 0, -0.08, -0.16 and -0.2 to getShakeAngle.
        this.snout.rotateAngleZ = dog.getShakeAngle(partialTicks, -0.08f);
        this.body.rotateAngleZ = dog.getShakeAngle(partialTicks, -0.16f);
        this.tail.rotateAngleZ = dog.getShakeAngle(partialTicks, -0.2f);
    }

    @Override
    public final void renderBox(float limbSwing, float limbSwingAmount, float ageInTicks, float headYaw, float headPitch, float scale, Entity entity) {
        super.renderBox(limbSwing, limbSwingAmount, ageInTicks, headYaw, headPitch, scale, entity);
        // 57.295776 is 180/π, so degrees become radians; a pitch of 90 gives about 1.5708.
        this.head.rotateAngleX = headPitch / 57.295776f;
        this.head.rotateAngleY = headYaw / 57.295776f;
        // ageInTicks is used directly as the tail's pitch in radians.
        this.tail.rotateAngleX = ageInTicks;
    }

    @Override
    public final void renderItem(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float headYaw, float headPitch, float scale) {
        super.renderItem(entity, limbSwing, limbSwingAmount, ageInTicks, headYaw, headPitch, scale);
        // Angles are set through renderBox before any part is drawn, so this call's head and tail
        // angles are used.
        this.renderBox(limbSwing, limbSwingAmount, ageInTicks, headYaw, headPitch, scale, entity);
        if (this.active) {
            // Each push/pop pair keeps its translate or scale from leaking into the next group or
            // the caller's matrix.
            GL11.glPushMatrix();
            GL11.glTranslatef(0.0f, 5.0f * scale, scale * 2.0f);
            this.head.renderWithRotation(scale);
            GL11.glPopMatrix();
            GL11.glPushMatrix();
            GL11.glScalef(0.5f, 0.5f, 0.5f);
            // The translate runs after the half scale, so it moves parts by half its size: with
            // scale 0.0625 it is 1.5 scaled units, or 0.75 unscaled.
            GL11.glTranslatef(0.0f, 24.0f * scale, 0.0f);
            this.body.render(scale);
            this.frontLeftLeg.render(scale);
            this.frontRightLeg.render(scale);
            this.backLeftLeg.render(scale);
            this.backRightLeg.render(scale);
            this.tail.renderWithRotation(scale);
            this.snout.render(scale);
            GL11.glPopMatrix();
        } else {
            // Without active, all eight parts draw at full size with no extra transform.
            this.head.renderWithRotation(scale);
            this.body.render(scale);
            this.frontLeftLeg.render(scale);
            this.frontRightLeg.render(scale);
            this.backLeftLeg.render(scale);
            this.backRightLeg.render(scale);
            this.tail.renderWithRotation(scale);
            this.snout.render(scale);
        }
    }
}
