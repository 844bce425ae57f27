/*
 * Renders the wandering mob with one shared texture for every entity. Each renderEntity overload
 * casts to WanderingMobEntity and hands off to a private overload, which calls the parent
 * renderer. While the limbs swing, it adds a side-to-side roll. While effectTicks is nonzero, it
 * draws a block at the model's arm, lit by the mob's packed brightness.
 */
package unnamed;

import org.lwjgl.opengl.GL11;

public final class WanderingMobEntityRenderer extends EntityRenderer2 {
    private GamepadScrollHandler model;
    private ModelWrapper modelHolder = (ModelWrapper) this.aggressive;
    private SlimeSpawnProvider shadow;
    private WrappedSlot texture;
    private ToggleWidget2 light;
    private ToggleSetting pool;
    private static ResourceLocation defaultCape = new ResourceLocation(StringTable4.stringTable[741]);
    private MobSpawnerLogic handler;

    @Override
    public final ResourceLocation getTexture(Entity entity) {
        return defaultCape;
    }

    @Override
    public final void renderEntity(LivingEntity entity, double x, double y, double z, float yaw, float partialTicks) {
        this.renderEntity((WanderingMobEntity) entity, x, y, z, yaw, partialTicks);
    }

    @Override
    public final void renderShadow(LivingEntity entity, float ageInTicks, float rotationYaw, float partialTicks) {
        WanderingMobEntity mob;
        super.renderShadow(mob = (WanderingMobEntity) entity, ageInTicks, rotationYaw, partialTicks);
        if (mob.limbSwingAmount >= 0.01) {
            float phase = mob.limbSwing - mob.limbSwingAmount * (1.0F - partialTicks) + 6.0F;
            // A triangle wave with period 13 in phase, swinging between +6.5 and -6.5 degrees
            // about z: phase 0 gives +6.5, 3.25 gives 0 and 6.5 gives -6.5.
            GL11.glRotatef(6.5F * ((Math.abs(phase % 13.0F - 6.5F) - 3.25F) / 3.25F), 0.0F, 0.0F, 1.0F);
        }

    }

    @Override
    public final void renderEntity(CreatureEntity entity, double x, double y, double z, float yaw, float partialTicks) {
        this.renderEntity((WanderingMobEntity) entity, x, y, z, yaw, partialTicks);
    }

    /**
     * The public overloads cast before calling this, so any other entity type fails at their cast
     * with ClassCastException.
     */
    private void renderEntity(WanderingMobEntity mob, double x, double y, double z, float yaw, float partialTicks) {
        super.renderEntity(mob, x, y, z, yaw, partialTicks);
    }

    @Override
    public final void renderHeldItem(LivingEntity entity, float partialTicks) {
        WanderingMobEntity mob;
        super.renderHeldItem(mob = (WanderingMobEntity) entity, partialTicks);
        if (mob.effectTicks != 0) {
            GL11.glEnable(32826);
            // The push and its matching pop keep the arm-relative transforms out of later
            // rendering; the capability enabled just before is disabled again after the pop.
            GL11.glPushMatrix();
            GL11.glRotatef(5.0F + 180.0F * this.modelHolder.armBox.armPitch / 3.1415927F, 1.0F, 0.0F, 0.0F);
            GL11.glTranslatef(-0.6875F, 1.25F, -0.9375F);
            GL11.glRotatef(90.0F, 1.0F, 0.0F, 0.0F);
            GL11.glScalef(0.8F, -0.8F, 0.8F);
            int brightness;
            // The packed brightness splits into its low and high 16 bits: 15728880 gives 240 for
            // both coordinates.
            int lightU = (brightness = mob.getBrightnessForRender(partialTicks)) % 65536;
            int lightV = brightness / 65536;
            GLCompat.setLightmapCoords(GLCompat.textureUnit1, lightU, lightV);
            GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
            this.bindTexture(TextureMap.missingLocation);
            this.tessellator.renderBlock(Blocks.lightMapTexture, 0, 1.0F);
            GL11.glPopMatrix();
            GL11.glDisable(32826);
        }

    }

    @Override
    public final void renderEntity(Entity entity, double x, double y, double z, float yaw, float partialTicks) {
        this.renderEntity((WanderingMobEntity) entity, x, y, z, yaw, partialTicks);
    }

    public WanderingMobEntityRenderer() {
        super(new ModelWrapper(), 0.5F);
    }
}
