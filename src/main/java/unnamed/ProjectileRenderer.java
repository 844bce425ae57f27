/*
 * Draws a projectile entity. Yaw is interpolated along the short way round and pitch linearly,
 * then the renderer translates, flips X and Y and draws modelParts with those angles at 1/16
 * scale. The texture depends on hasAlternateTexture.
 */
package unnamed;

import org.lwjgl.opengl.GL11;

public final class ProjectileRenderer extends EntityRenderBase {
    private static ResourceLocation defaultTexture;
    private ModelState modelState;
    private AbstractView modelParts = new LengthCounter();
    private static ResourceLocation fallbackTexture;
    private AbstractView shadowModel;
    private HeadModel headModel;

    @Override
    public final void render(Entity entity, double x, double y, double z, float yaw,
            float partialTicks) {
        ProjectileEntity model = (ProjectileEntity) entity;
        GL11.glPushMatrix();
        // Saving the enable bits lets glPopAttrib undo the culling and alpha-test changes made
        // below.
        GL11.glPushAttrib(GL11.GL_ENABLE_BIT);
        GL11.glDisable(GL11.GL_CULL_FACE);
        float prevYaw = model.prevRotationYaw;
        float currentYaw = model.rotationYaw;
        float yawDelta;

        // wrap the yaw difference into [-180, 180)
        for (yawDelta = currentYaw - prevYaw; yawDelta < -180.0F; yawDelta += 360.0F) {}
        for (; yawDelta >= 180.0F; yawDelta -= 360.0F) {}

        float interpolatedYaw = prevYaw + partialTicks * yawDelta;
        float interpolatedPitch = model.prevRotationPitch + (model.rotationPitch - model.prevRotationPitch) * partialTicks;
        GL11.glTranslatef((float) x, (float) y, (float) z);
        GL11.glEnable(32826);
        GL11.glScalef(-1.0F, -1.0F, 1.0F);
        GL11.glEnable(GL11.GL_ALPHA_TEST);
        this.bindTextureFor(model);
        this.modelParts.renderModel(model, 0.0F, 0.0F, 0.0F, interpolatedYaw, interpolatedPitch, 0.0625F);
        GL11.glPopAttrib();
        GL11.glPopMatrix();
    }

    @Override
    public final ResourceLocation getTextureFor(Entity entity) {
        ProjectileEntity model = (ProjectileEntity) entity;
        // An entity with an alternate texture gets fallbackTexture; all others get defaultTexture.
        return model.hasAlternateTexture() ? fallbackTexture : defaultTexture;
    }

    static {
        defaultTexture = new ResourceLocation(StringPool.stringTable[310]);
        fallbackTexture = new ResourceLocation(StringPool.stringTable[309]);
    }
}
