package unnamed;

import org.lwjgl.opengl.GL11;

/**
 * Draws a player: the biped model in the default skin (no skins are fetched), and after the model
 * the item held in the right hand. renderOverlay is the hook after the model; the overlay's own
 * player renderer (OverlayRenderer) adds its layer there.
 */
public class Renderer extends EntityRenderer2 {

    public Renderer() {
        super(new ModelPlayerWings(0.0F), 0.5F);
    }

    @Override
    public ResourceLocation getEntityTexture(Entity entity) {
        return AbstractSkinPlayer.defaultSkin;
    }

    /** Lowers and bends a sneaking player, as the biped renderers do. */
    @Override
    public void doRenderLiving(LivingEntity entity, double x, double y, double z, float yaw, float partialTicks) {
        ModelPlayerWings model = (ModelPlayerWings) this.aggressive;
        AbstractPlayer player = (AbstractPlayer) entity;
        model.isSneak = player.isSneaking();
        double renderY = y - (double) player.yOffset;
        if (player.isSneaking()) {
            renderY -= 0.125D;
        }
        super.doRenderLiving(entity, x, renderY, z, yaw, partialTicks);
        model.isSneak = false;
    }

    @Override
    public void renderLayer(LivingEntity entity, float partialTicks) {
        this.renderOverlay(entity, partialTicks);
    }

    /** After the model: the held item, placed at the right hand. */
    public void renderOverlay(LivingEntity entity, float partialTicks) {
        super.renderLayer(entity, partialTicks);
        ItemStack2 held = ((AbstractPlayer) entity).inventory.getCurrentItem();
        if (held == null) {
            return;
        }
        GL11.glPushMatrix();
        // 0.0625 is 1/16, the size of one model pixel in world units.
        ((ModelPlayerWings) this.aggressive).rightArm.postRender(0.0625F);
        GL11.glTranslatef(-0.0625F, 0.4375F, 0.0625F);
        float itemScale = 0.375F;
        GL11.glTranslatef(0.25F, 0.1875F, -0.1875F);
        GL11.glScalef(itemScale, itemScale, itemScale);
        GL11.glRotatef(60.0F, 0.0F, 0.0F, 1.0F);
        GL11.glRotatef(-90.0F, 1.0F, 0.0F, 0.0F);
        GL11.glRotatef(20.0F, 0.0F, 0.0F, 1.0F);
        GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
        GameClient.getInstance().entityRenderer.hotbarSetting.renderItem(entity, held, 0);
        GL11.glPopMatrix();
    }
}
