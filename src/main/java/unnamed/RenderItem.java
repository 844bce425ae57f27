package unnamed;

import org.lwjgl.opengl.GL11;

/**
 * Draws a dropped item (ItemEntity): the stack's icon on a quad turned to face the viewer, as the
 * thrown items' renderer (ShieldRenderer) draws theirs, from the block or the item atlas the icon
 * is on (Actor.getSpriteNumber: 0 blocks, 1 items).
 */
public final class RenderItem extends FontRendererBase {

    @Override
    public final ResourceLocation getTextureFor(Entity entity) {
        ItemStack2 stack = ((ItemEntity) entity).getItemStack();
        return stack != null && stack.item.getSpriteNumber() == 0 ? TextureMap.missingLocation : TextureMap.emptyLocation;
    }

    @Override
    public final void drawQuad(Entity entity, double x, double y, double z, float yaw, float partialTicks) {
        ItemStack2 stack = ((ItemEntity) entity).getItemStack();
        FloatStatsProvider icon;
        if (stack == null || (icon = stack.getRarity()) == null) {
            return;
        }

        GL11.glPushMatrix();
        GL11.glTranslatef((float) x, (float) y, (float) z);
        // 32826 is GL_RESCALE_NORMAL, keeping the normal unit length under the 0.5 scale.
        GL11.glEnable(32826);
        GL11.glScalef(0.5F, 0.5F, 0.5F);
        this.bindTextureFor(entity);
        // Turns the quad to face the view direction, as ShieldRenderer does.
        GL11.glRotatef(180.0F - this.renderContext.renderYaw, 0.0F, 1.0F, 0.0F);
        GL11.glRotatef(-this.renderContext.renderPitch, 1.0F, 0.0F, 0.0F);
        Tessellator tessellator = Tessellator.instance;
        tessellator.begin(7);
        tessellator.setNormal(0.0F, 1.0F, 0.0F);
        tessellator.addVertex(-0.5D, -0.25D, 0.0D, icon.getMinU(), icon.getMaxV());
        tessellator.addVertex(0.5D, -0.25D, 0.0D, icon.getMaxU(), icon.getMaxV());
        tessellator.addVertex(0.5D, 0.75D, 0.0D, icon.getMaxU(), icon.getMinV());
        tessellator.addVertex(-0.5D, 0.75D, 0.0D, icon.getMinU(), icon.getMinV());
        tessellator.draw();
        GL11.glDisable(32826);
        GL11.glPopMatrix();
    }
}
