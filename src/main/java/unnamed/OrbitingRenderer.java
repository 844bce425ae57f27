/*
 * Draws the book model above an enchanting table block entity. It moves to the block centre, bobs
 * the model by a sine of the tick time and turns it to the interpolated yaw. It then sets two
 * opening values from the interpolated rotation and passes them, with the interpolated speed, to
 * the model. The entityYaw argument serves as the fraction between each previous and current
 * value.
 */
package unnamed;

import org.lwjgl.opengl.GL11;

public final class OrbitingRenderer extends BlockEntityRenderer
{
    private static ResourceLocation texture = new ResourceLocation(StringTable.values[135]);
    private Sprite         sprite;
    private RenderHelper   helper;
    private ShadowRenderer shadow;
    private BookModel      pointer = new BookModel();
    private RenderModel    model;

    @Override
    public final void render(BlockEntity entity, double x, double y, double z, float entityYaw)
    {
        EnchantingTableBlockEntity creatureGrord = (EnchantingTableBlockEntity)entity;
        GL11.glPushMatrix();
        GL11.glTranslatef((float)x + 0.5F, (float)y + 0.75F, (float)z + 0.5F);
        // f3 is the tick count plus that fraction; the sine term moves the model at most 0.01
        // either side of the 0.1 lift.
        float f3 = entityYaw + creatureGrord.tickCount;
        GL11.glTranslatef(0.0F, 0.1F + MathHelper.fastSinRaw(f3 * 0.1F) * 0.01F, 0.0F);
        float f4;

        // The yaw change is wrapped into [-π, π) so the interpolation takes the short way round; a
        // change of 3π/2 becomes -π/2.
        for (f4 = creatureGrord.yaw - creatureGrord.prevYaw; f4 >= (float)Math.PI; f4 -= (float)Math.PI * 2F){;}

        while (f4 < -(float)Math.PI)
        {
            f4 += (float)Math.PI * 2F;
        }

        float f5 = creatureGrord.prevYaw + f4 * entityYaw;
        GL11.glRotatef(-f5 * 180.0F / (float)Math.PI, 0.0F, 1.0F, 0.0F);
        GL11.glRotatef(80.0F, 0.0F, 0.0F, 1.0F);
        this.bindTexture(texture);
        float f6 = creatureGrord.prevRotation + (creatureGrord.rotation - creatureGrord.prevRotation) * entityYaw + 0.25F;
        float f7 = creatureGrord.prevRotation + (creatureGrord.rotation - creatureGrord.prevRotation) * entityYaw + 0.75F;
        // Keeps the fractional part, scales it by 1.6, shifts it by -0.3 and then clamps it to [0,
        // 1]. A fraction of 0.5 gives 0.5, while 0.1 gives -0.14 and clamps to 0. The 0.25 and
        // 0.75 offsets keep the two values half a cycle apart.
        f6 = (f6 - MathHelper.floorDouble((double)f6)) * 1.6F - 0.3F;
        f7 = (f7 - MathHelper.floorDouble((double)f7)) * 1.6F - 0.3F;

        if (f6 < 0.0F)
        {
            f6 = 0.0F;
        }

        if (f7 < 0.0F)
        {
            f7 = 0.0F;
        }

        if (f6 > 1.0F)
        {
            f6 = 1.0F;
        }

        if (f7 > 1.0F)
        {
            f7 = 1.0F;
        }

        float f8 = creatureGrord.prevSpeed + (creatureGrord.speed - creatureGrord.prevSpeed) * entityYaw;
        // GL_CULL_FACE
        GL11.glEnable(2884);
        this.pointer.renderParts(null, f3, f6, f7, f8, 0.0F, 0.0625F);
        GL11.glPopMatrix();
    }
}
