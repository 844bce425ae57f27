package unnamed;

import org.lwjgl.opengl.GL11;

/**
 * Draws the lidded block entity (EnderChestBlockEntity) with the tree's one-chest model
 * (ChestModelBase), turned by its block metadata as ChestRenderer turns a chest, the lid raised
 * by how far open it is (brightness, 0 to 1, eased like the chest's lid).
 */
public final class FlameRenderer extends TileEntityRendererBase {
    /** No table slot holds this texture; it is named after itself and loads as missing art. */
    private static final ResourceLocation texture = new ResourceLocation("FlameRenderer.texture");
    private ChestModelBase model = new ChestModelBase();

    @Override
    public final void renderChestAt(BlockEntity entity, double x, double y, double z, float t) {
        EnderChestBlockEntity chest = (EnderChestBlockEntity)entity;
        int mode = chest.getBlockMetadata();
        this.bindTexture(texture);
        GL11.glPushMatrix();
        // GL_RESCALE_NORMAL
        GL11.glEnable(32826);
        GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
        GL11.glTranslatef((float)x, (float)y + 1.0F, (float)z + 1.0F);
        GL11.glScalef(1.0F, -1.0F, -1.0F);
        GL11.glTranslatef(0.5F, 0.5F, 0.5F);
        int yaw = 0;
        if (mode == 2)
            yaw = 180;
        if (mode == 4)
            yaw = 90;
        if (mode == 5)
            yaw = -90;
        GL11.glRotatef(yaw, 0.0F, 1.0F, 0.0F);
        GL11.glTranslatef(-0.5F, -0.5F, -0.5F);
        float angle = chest.prevBrightness + (chest.brightness - chest.prevBrightness) * t;
        angle = 1.0F - angle;
        angle = 1.0F - angle * angle * angle;
        this.model.hood.rotateAngleX = -((angle * 3.1415927F) / 2.0F);
        this.model.renderAll();
        GL11.glDisable(32826);
        GL11.glPopMatrix();
        GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
    }
}
