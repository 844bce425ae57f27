package unnamed;

/**
 * The fleece drawn over the swarming animal's body (FlyingSwarmer): the same head, body and legs as
 * its SlimeModel, each cube inflated so the wool sits just outside the skin, and posed the same way
 * from the grazing values.
 */
public final class ModelSheepWool extends QuadrupedModel {

    private float headAngle;

    public ModelSheepWool() {
        super(12, 0.5F);
        this.head = new ModelPart2(this, 0, 0);
        this.head.addCubeInflated(-3.0F, -4.0F, -6.0F, 6, 6, 8, 0.5F);
        this.head.setRotationPoint(0.0F, 6.0F, -8.0F);
        this.body = new ModelPart2(this, 28, 8);
        this.body.addCubeInflated(-4.0F, -10.0F, -7.0F, 8, 16, 6, 1.5F);
        this.body.setRotationPoint(0.0F, 5.0F, 2.0F);
    }

    @Override
    public final void renderAt(final LivingEntity entity, final float swing, final float swingAmount, final float partialTicks) {
        super.renderAt(entity, swing, swingAmount, partialTicks);
        this.head.rotationPointY = 6.0F + ((FlyingSwarmer) entity).getHeadRotationPointY(partialTicks) * 9.0F;
        this.headAngle = ((FlyingSwarmer) entity).getHeadRotationAngleX(partialTicks);
    }

    @Override
    public final void renderBox(final float swing, final float swingAmount, final float age, final float headYaw, final float headPitch, final float scale, final Entity entity) {
        super.renderBox(swing, swingAmount, age, headYaw, headPitch, scale, entity);
        this.head.rotateAngleX = this.headAngle;
    }
}
