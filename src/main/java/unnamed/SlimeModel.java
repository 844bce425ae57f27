/*
 * Quadruped model with one head box and one tall body box whose head pose follows values read from
 * the entity. renderAt runs per frame, casting the entity to FlyingSwarmer to set the head pivot
 * height and to store a head angle in bodyScale. renderBox lets the parent run first, then
 * overwrites the head's X rotation with that stored angle.
 */
package unnamed;

public final class SlimeModel extends QuadrupedModel {

    private float bodyScale;
    private Tween bodyAngle;
    private EntityHolder2 jumpHeight;
    private ConnectionHolder squish;
    private BoundedEntity body4;
    private CooldownTimer head4;

    @Override
    public final void renderBox(final float p_78088_1_, final float p_78088_2_, final float p_78088_3_, final float p_78088_4_, final float p_78088_5_, final float p_78088_6_, final Entity p_78088_7_) {
        super.renderBox(p_78088_1_, p_78088_2_, p_78088_3_, p_78088_4_, p_78088_5_, p_78088_6_, p_78088_7_);
        // Any X rotation the parent assigned to the head is replaced here.
        this.head.rotateAngleX = this.bodyScale;
    }

    public SlimeModel() {
        super(12, 0.0F);
        // Head and body are rebuilt with texture offsets (0,0) and (28,8); the 6x6x8 head box
        // pivots 6 units down and 8 forward.
        this.head = new ModelPart2(this, 0, 0);
        this.head.addCubeInflated(-3.0F, -4.0F, -6.0F, 6, 6, 8, 0.0F);
        this.head.setRotationPoint(0.0F, 6.0F, -8.0F);
        this.body = new ModelPart2(this, 28, 8);
        this.body.addCubeInflated(-4.0F, -10.0F, -7.0F, 8, 16, 6, 0.0F);
        this.body.setRotationPoint(0.0F, 5.0F, 2.0F);
    }

    @Override
    public final void renderAt(final LivingEntity p_78087_1_, final float p_78087_2_, final float p_78087_3_, final float p_78087_4_) {
        super.renderAt(p_78087_1_, p_78087_2_, p_78087_3_, p_78087_4_);
        // The grazing value moves the head pivot from 6 at 0 down to 15 at 1.
        this.head.rotationPointY = 6.0F + ((FlyingSwarmer) p_78087_1_).getHeadRotationPointY(p_78087_4_) * 9.0F;
        // The cast throws ClassCastException for any entity that is not a FlyingSwarmer.
        this.bodyScale = ((FlyingSwarmer) p_78087_1_).getHeadRotationAngleX(p_78087_4_);
    }
    
}
