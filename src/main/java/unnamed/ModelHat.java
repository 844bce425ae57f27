/*
 * Builds a hat model from nested parts: a small cube attached to the snout, and a brim on the head
 * that carries two stacked layers and a tip. Each nested part uses twice its parent's tilt angles.
 * renderBox resets the snout offsets every frame and sets a sine/cosine wobble. When sneaking is
 * set, the wobble is replaced by a fixed pose.
 */
package unnamed;

public final class ModelHat extends CreatureModel {

    private NibbleArray2 crownPart;
    private ModelPart2 rootPart = new ModelPart2(this).setTextureSize(64, 128);
    private ModelPart neckPart;
    private ModelPart2 brimPart;
    public boolean sneaking;
    private DoubleTag stemPart;

    public ModelHat(float scale) {
        super(scale, 0.0F, 64, 128);
        this.rootPart.setRotationPoint(0.0F, -2.0F, 0.0F);
        // A negative inflation of -0.25 draws this 1x1x1 cube smaller than one unit.
        this.rootPart.setTextureOffset(0, 0).addCubeInflated(0.0F, 3.0F, -6.75F, 1, 1, 1, -0.25F);
        this.snout.addChild(this.rootPart);

        this.brimPart = new ModelPart2(this).setTextureSize(64, 128);
        // The -5 x and z offsets centre the 10x10 brim on its pivot.
        this.brimPart.setRotationPoint(-5.0F, -10.03125F, -5.0F);
        this.brimPart.setTextureOffset(0, 64).addCube(0.0F, 0.0F, 0.0F, 10, 2, 10);
        this.head.addChild(this.brimPart);

        ModelPart2 layer;
        (layer = new ModelPart2(this).setTextureSize(64, 128)).setRotationPoint(1.75F, -4.0F, 2.0F);
        layer.setTextureOffset(0, 76).addCube(0.0F, 0.0F, 0.0F, 7, 4, 7);
        // The angles are in radians: -3 degrees about x and 1.5 degrees about z.
        layer.rotateAngleX = -0.05235988F;
        layer.rotateAngleZ = 0.02617994F;
        this.brimPart.addChild(layer);

        ModelPart2 innerLayer;
        (innerLayer = new ModelPart2(this).setTextureSize(64, 128)).setRotationPoint(1.75F, -4.0F, 2.0F);
        innerLayer.setTextureOffset(0, 87).addCube(0.0F, 0.0F, 0.0F, 4, 4, 4);
        innerLayer.rotateAngleX = -0.10471976F;
        innerLayer.rotateAngleZ = 0.05235988F;
        layer.addChild(innerLayer);

        (layer = new ModelPart2(this).setTextureSize(64, 128)).setRotationPoint(1.75F, -2.0F, 2.0F);
        layer.setTextureOffset(0, 95).addCubeInflated(0.0F, 0.0F, 0.0F, 1, 2, 1, 0.25F);
        layer.rotateAngleX = -0.20943952F;
        layer.rotateAngleZ = 0.10471976F;
        innerLayer.addChild(layer);

    }

    @Override
    public final void renderBox(float swing, float swingAmount, float ageInTicks, float yaw, float pitch, float partScale, Entity entity) {
        super.renderBox(swing, swingAmount, ageInTicks, yaw, pitch, partScale, entity);
        ModelPart2 snoutPart = this.snout;
        ModelPart2 snoutAlias = this.snout;
        // Offsets are zeroed on every call so that the sneaking offsets do not linger once
        // sneaking ends.
        this.snout.offsetZ = 0.0F;
        snoutAlias.offsetY = 0.0F;
        snoutPart.offsetX = 0.0F;
        // wobble speed depends on the entity's animation tick
        float wobbleSpeed = 0.01F * (float)(entity.entityId % 10);
        // The amplitudes of 4.5 degrees about x and 2.5 degrees about z are converted to radians.
        this.snout.rotateAngleX = MathHelper.fastSinRaw(entity.ticksSinceSpawn * wobbleSpeed) * 4.5F * 3.1415927F / 180.0F;
        this.snout.rotateAngleY = 0.0F;
        this.snout.rotateAngleZ = MathHelper.cos(entity.ticksSinceSpawn * wobbleSpeed) * 2.5F * 3.1415927F / 180.0F;
        if(this.sneaking) {
            // The sneaking pose overwrites the wobble values that were just computed.
            this.snout.rotateAngleX = -0.9F;
            this.snout.offsetZ = -0.09375F;
            this.snout.offsetY = 0.1875F;
        }

    }
}
