/*
 * Builds a creature model with three heads and three body parts from textured cubes, then animates
 * and draws them. The constructor fills both part arrays once. renderBox swings the two lower body
 * parts from its third argument and aims the centre head from the fourth and fifth. renderAt aims
 * the two side heads from angles stored on a FireOrbShooter. renderItem runs renderBox and then
 * draws every head and every body part at scale f5.
 */
package unnamed;

public final class CreatureModel2 extends AbstractView
{

    public CreatureModel2()
    {
        // Texture size is set before any part is built because bodyParts[1] copies tileWidth and
        // tileSize through setTextureSize.
        tileWidth = 64;
        tileSize = 64;
        bodyParts = new ModelPart2[3];
        bodyParts[0] = new ModelPart2(this, 0, 16);
        bodyParts[0].addCube(-10F, 3.9F, -0.5F, 20, 3, 3);
        // Part 1 is a 3x10x3 column with three 11-wide bars across it at Y 1.5, 4 and 6.5, the
        // three bars sharing texture offset (24, 22).
        bodyParts[1] = (new ModelPart2(this)).setTextureSize(tileWidth, tileSize);
        bodyParts[1].setRotationPoint(-2.0F, 6.9F, -0.5F);
        bodyParts[1].setTextureOffset(0, 22).addCube(0.0F, 0.0F, 0.0F, 3, 10, 3);
        bodyParts[1].setTextureOffset(24, 22).addCube(-4F, 1.5F, 0.5F, 11, 2, 2);
        bodyParts[1].setTextureOffset(24, 22).addCube(-4F, 4F, 0.5F, 11, 2, 2);
        bodyParts[1].setTextureOffset(24, 22).addCube(-4F, 6.5F, 0.5F, 11, 2, 2);
        // Part 2 gets no rotation point here, because renderBox moves it to the end of part 1 on
        // every frame.
        bodyParts[2] = new ModelPart2(this, 12, 22);
        bodyParts[2].addCube(0.0F, 0.0F, 0.0F, 3, 6, 3);
        heads = new ModelPart2[3];
        heads[0] = new ModelPart2(this, 0, 0);
        heads[0].addCube(-4F, -4F, -4F, 8, 8, 8);
        heads[1] = new ModelPart2(this, 32, 0);
        heads[1].addCube(-4F, -4F, -4F, 6, 6, 6);
        // The two smaller side heads sit at the same height, one offset to X -8 and the other to X
        // 10.
        heads[1].rotationPointX = -8F;
        heads[1].rotationPointY = 4F;
        heads[2] = new ModelPart2(this, 32, 0);
        heads[2].addCube(-4F, -4F, -4F, 6, 6, 6);
        heads[2].rotationPointX = 10F;
        heads[2].rotationPointY = 4F;
    }

    @Override
    public final void renderBox(float f, float f1, float f2, float f3, float f4, float f5, Entity entity)
    {
        // f6 stays in [-1, 1], so both swing angles below oscillate with a period of 2π/0.1 ≈ 62.8
        // units of f2.
        float f6 = MathHelper.cos(f2 * 0.1F);
        // The result ranges from 0.015π to 0.115π radians; for example, f6 = 1 gives 0.115π ≈
        // 0.361.
        bodyParts[1].rotateAngleX = (0.065F + 0.05F * f6) * 3.1415927F;
        // The offsets of cos and fastSinRaw times 10 follow part 1's 10-long column, so part 2
        // stays attached to its lower end; at angle 0, Y becomes 6.9 + 10 = 16.9.
        bodyParts[2].setRotationPoint(-2F, 6.9F + MathHelper.cos(bodyParts[1].rotateAngleX) * 10F, -0.5F + MathHelper.fastSinRaw(bodyParts[1].rotateAngleX) * 10F);
        // Part 2 swings further, between 0.165π and 0.365π radians.
        bodyParts[2].rotateAngleX = (0.265F + 0.1F * f6) * 3.1415927F;
        // 57.295776 is degrees per radian, so f3 and f4 arrive in degrees; for example, 90 becomes
        // about 1.571.
        heads[0].rotateAngleY = f3 / 57.295776F;
        heads[0].rotateAngleX = f4 / 57.295776F;
    }

    @Override
    public final void renderAt(LivingEntity livingentity, float f, float f1, float f2)
    {
        // The cast throws ClassCastException for any entity that is not a FireOrbShooter.
        FireOrbShooter fireorbshooter = (FireOrbShooter)livingentity;
        for (int i = 1; i < 3; i++)
        {
            // Head i reads slot i - 1, so limbAngles and headAngles need at least two entries; yaw
            // is taken relative to the body's renderYawOffset.
            heads[i].rotateAngleY = (fireorbshooter.limbAngles[i - 1] - livingentity.renderYawOffset) / 57.295776F;
            heads[i].rotateAngleX = fireorbshooter.headAngles[i - 1] / 57.295776F;
        }

    }

    @Override
    public final void renderItem(Entity entity, float f, float f1, float f2, float f3, float f4, float f5)
    {
        // renderBox runs first so the angles are current before any part is drawn.
        renderBox(f, f1, f2, f3, f4, f5, entity);
        ModelPart2 amodelrenderer1[];
        int j = (amodelrenderer1 = heads).length;
        for (int i = 0; i < j; i++)
        {
            ModelPart2 modelrenderer1 = amodelrenderer1[i];
            modelrenderer1.render(f5);
        }

        ModelPart2 amodelrenderer2[];
        int l = (amodelrenderer2 = bodyParts).length;
        for (int k = 0; k < l; k++)
        {
            ModelPart2 modelrenderer2 = amodelrenderer2[k];
            modelrenderer2.render(f5);
        }

    }

    private ModelPart2[] bodyParts;
    private ItemRenderer renderManager;
    private ModelPart2[] heads;
    private MathHelper modelPartIndex;
    private CappedLookupTable lookupTable;
    private EnderChestBlockEntity flameTileEntity;
}
