/*
 * Extends the player-wings model so that, after the parent pose is applied, both arms are
 * overridden to point straight forward. A swing is driven by the inherited opacity field and a
 * small idle sway by ageInTicks. The constructors only pass scale, offset and texture size up,
 * with the slim flag choosing the texture height.
 */
package unnamed;

public class AnimatedLimbModel extends ModelPlayerWings {

    public AnimatedLimbModel() {
        this(0.0f, false);
    }
    
    @Override
    public void renderBox(final float limbSwing, final float limbSwingAmount, final float ageInTicks, final float netHeadYaw, final float headPitch, final float scale, final Entity entity) {
        super.renderBox(limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale, entity);
        final float swingSin = MathHelper.fastSinRaw(this.opacity * 3.1415927f);
        // The input 1 - (1 - opacity)^2 eases opacity toward 1, so opacity 0.5 becomes 0.75 before
        // being scaled by pi.
        final float easedSwingSin = MathHelper.fastSinRaw((1.0f - (1.0f - this.opacity) * (1.0f - this.opacity)) * 3.1415927f);
        // Both arms stretched forward, with a slow idle sway
        this.leftArm.rotateAngleZ = 0;
        this.rightArm.rotateAngleZ = 0;
        this.leftArm.rotateAngleY = -(0.1f - swingSin * 0.6f);
        this.rightArm.rotateAngleY = 0.1f - swingSin * 0.6f;
        // The constant is -pi/2; the swing terms on the next lines are offsets from this base
        // angle, so it must be set first.
        this.leftArm.rotateAngleX = -1.5707964f;
        this.rightArm.rotateAngleX = -1.5707964f;
        this.leftArm.rotateAngleX -= swingSin * 1.2f - easedSwingSin * 0.4f;
        this.rightArm.rotateAngleX -= swingSin * 1.2f - easedSwingSin * 0.4f;
        // Left adds and right subtracts the same term, so the arms sway as mirror images; the
        // +0.05 keeps the term within 0 to 0.1 because cos stays in -1 to 1.
        this.leftArm.rotateAngleZ += MathHelper.cos(ageInTicks * 0.09f) * 0.05f + 0.05f;
        this.rightArm.rotateAngleZ -= MathHelper.cos(ageInTicks * 0.09f) * 0.05f + 0.05f;
        this.leftArm.rotateAngleX += MathHelper.fastSinRaw(ageInTicks * 0.067f) * 0.05f;
        this.rightArm.rotateAngleX -= MathHelper.fastSinRaw(ageInTicks * 0.067f) * 0.05f;
    }
    
    public AnimatedLimbModel(final float scale, final boolean slim) {
        // A slim model gets a texture height of 32 instead of 64; the width stays 64.
        super(scale, 0.0f, 64, slim ? 32 : 64);
    }
    
    public AnimatedLimbModel(final float scale, final float yOffset, final int textureWidth, final int textureHeight) {
        super(scale, yOffset, textureWidth, textureHeight);
    }
}
