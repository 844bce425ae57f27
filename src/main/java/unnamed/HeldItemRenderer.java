package unnamed;

import org.lwjgl.opengl.GL11;

/**
 * Draws the item the player holds in first person, and item stacks held by entities: a block
 * that is drawn as a block through the block renderer, anything else as its icon pressed into a
 * thin slab. When the held stack changes the old one sinks out of view and the new one rises.
 */
public class HeldItemRenderer
{
    private final GameClient client;
    /** Draws blocks held as blocks. */
    private final RegionBuilder blockRenderer = new RegionBuilder();
    /** The stack shown in the hand; it follows the player's selection through the equip motion. */
    private ItemStack2 heldStack;
    /** 1 when the stack is fully raised, 0 when out of view; and the value of the tick before. */
    private float equipProgress;
    private float prevEquipProgress;

    public HeldItemRenderer(GameClient client)
    {
        this.client = client;
    }

    /**
     * One tick: moves the equip motion towards the selected stack, taking it in once the old one
     * is out of view.
     */
    public void updateRenderState()
    {
        this.prevEquipProgress = this.equipProgress;
        AbstractPlayer player = this.client.player;

        if (player == null)
        {
            return;
        }

        ItemStack2 selected = player.inventory.getCurrentItem();
        boolean same = selected == this.heldStack || selected != null && this.heldStack != null && selected.item == this.heldStack.item && selected.damage == this.heldStack.damage;

        if (same)
        {
            this.heldStack = selected;
        }

        // At most 0.4 a tick each way.
        float target = same ? 1.0F : 0.0F;
        this.equipProgress += Math.max(-0.4F, Math.min(0.4F, target - this.equipProgress));

        if (this.equipProgress < 0.1F)
        {
            this.heldStack = selected;
        }
    }

    /**
     * The screen overlays of the player's state (CameraController2, first person): inside a solid
     * block the view goes dark, under water it is tinted blue, burning it is tinted orange. The
     * tree holds no art for them, so each is a plain coloured quad over the view.
     */
    public void renderOverlays(float partialTicks)
    {
        AbstractPlayer player = this.client.player;

        if (player == null)
        {
            return;
        }

        if (player.isEntityInsideOpaqueBlock())
        {
            this.drawOverlay(0.1F, 0.1F, 0.1F, 0.9F);
        }

        if (player.isInsideOfMaterial(Block2.water))
        {
            this.drawOverlay(0.0F, 0.1F, 0.4F, 0.4F);
        }

        if (player.isBurning())
        {
            this.drawOverlay(0.9F, 0.4F, 0.0F, 0.3F);
        }
    }

    /** A quad of the colour just in front of the eye, covering the view; the GL state is kept. */
    private void drawOverlay(float red, float green, float blue, float alpha)
    {
        // Enable bits, current colour and blend function.
        GL11.glPushAttrib(GL11.GL_ENABLE_BIT | GL11.GL_CURRENT_BIT | GL11.GL_COLOR_BUFFER_BIT);
        GL11.glPushMatrix();
        GL11.glLoadIdentity();
        GL11.glDisable(3553);
        GL11.glDisable(2896);
        GL11.glDisable(2929);
        GL11.glDisable(3008);
        GL11.glEnable(3042);
        GL11.glBlendFunc(770, 771);
        GL11.glColor4f(red, green, blue, alpha);
        GL11.glBegin(7);
        GL11.glVertex3f(-1.0F, -1.0F, -0.5F);
        GL11.glVertex3f(1.0F, -1.0F, -0.5F);
        GL11.glVertex3f(1.0F, 1.0F, -0.5F);
        GL11.glVertex3f(-1.0F, 1.0F, -0.5F);
        GL11.glEnd();
        GL11.glPopMatrix();
        GL11.glPopAttrib();
    }

    public void renderHeldItem(float partialTicks)
    {
        this.renderWithPartialTicks(partialTicks);
    }

    /**
     * Draws the held stack at the lower right of the view, swung and raised as the player's swing
     * and the equip motion stand between the ticks.
     */
    public void renderWithPartialTicks(float partialTicks)
    {
        AbstractPlayer player = this.client.player;

        if (player == null || this.heldStack == null)
        {
            return;
        }

        float equip = this.prevEquipProgress + (this.equipProgress - this.prevEquipProgress) * partialTicks;
        float swing = player.getSwingProgress(partialTicks);
        float swingSin = MathHelper.sin(swing * (float)Math.PI);
        int light = this.client.world.getCombinedLight(MathHelper.floorDouble(player.posX), MathHelper.floorDouble(player.posY), MathHelper.floorDouble(player.posZ), 0);
        GLCompat.setLightmapCoords(GLCompat.textureUnit1, (float)(light % 65536), (float)(light / 65536));
        GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
        GL11.glPushMatrix();
        LightingSetup.enableLighting();
        MapState map = this.heldStack.item == SymbolRegistry.filledMap ? SymbolRegistry.filledMap.getOrCreateMapDataFor(this.heldStack, this.client.world) : null;

        if (map != null)
        {
            // A map the client has data for is held up before the eyes, level, its north edge up.
            GL11.glTranslatef(-0.38F, 0.3F - (1.0F - equip) * 0.8F, -0.9F);
            GL11.glScalef(0.76F / 128.0F, -0.76F / 128.0F, 1.0F);
            this.client.entityRenderer.lastMoveStamp.renderMap(map);
            LightingSetup.disableLighting();
            GL11.glPopMatrix();
            return;
        }

        // Forward and down to the right hand; the swing lifts and turns the item.
        GL11.glTranslatef(0.56F - swingSin * 0.3F, -0.52F - (1.0F - equip) * 0.6F + swingSin * 0.2F, -0.72F);
        GL11.glRotatef(45.0F, 0.0F, 1.0F, 0.0F);
        GL11.glRotatef(-swingSin * 60.0F, 1.0F, 0.0F, 0.0F);
        GL11.glEnable(32826);
        GL11.glScalef(0.4F, 0.4F, 0.4F);
        this.renderItem(player, this.heldStack, 0);
        GL11.glDisable(32826);
        LightingSetup.disableLighting();
        GL11.glPopMatrix();
    }

    /**
     * Draws one stack held by the entity: a block as a block, anything else as the icon of the
     * render pass.
     */
    public void renderItem(LivingEntity entity, ItemStack2 stack, int renderPass)
    {
        if (stack == null)
        {
            return;
        }

        AnimationHandler handler = this.client.textureManager;
        Block block = Block.getBlock(stack.item);
        GL11.glPushMatrix();

        if (stack.getMetadata() == 0 && block != null && RegionBuilder.isRenderedIn3D(block.getRenderType()))
        {
            handler.bindTexture(handler.getTexture(0));
            this.blockRenderer.renderBlock(block, stack.damage, 1.0F);
        }
        else
        {
            FloatStatsProvider icon = stack.item.getIconForPass(stack.damage, renderPass);

            if (icon != null)
            {
                handler.bindTexture(handler.getTexture(stack.getMetadata()));
                GL11.glTranslatef(-0.5F, -0.5F, 0.03125F);
                drawQuad(Tessellator.instance, icon.getMaxU(), icon.getMinV(), icon.getMinU(), icon.getMaxV(), icon.getTextureWidth(), icon.getCount(), 0.0625F);
            }
        }

        GL11.glPopMatrix();
    }

    /**
     * An icon as a slab of the given thickness over the unit square: its front and back faces,
     * and at every pixel row and column a strip of that pixel's colour, so the edges show the
     * icon's outline. The u bounds run from maxU at x 0 to minU at x 1.
     */
    public static void drawQuad(Tessellator tessellator, float maxU, float minV, float minU, float maxV, int width, int height, float thickness)
    {
        tessellator.startDrawing(7);
        tessellator.setNormal(0.0F, 0.0F, 1.0F);
        tessellator.addVertexWithUV(0.0D, 0.0D, 0.0D, (double)maxU, (double)maxV);
        tessellator.addVertexWithUV(1.0D, 0.0D, 0.0D, (double)minU, (double)maxV);
        tessellator.addVertexWithUV(1.0D, 1.0D, 0.0D, (double)minU, (double)minV);
        tessellator.addVertexWithUV(0.0D, 1.0D, 0.0D, (double)maxU, (double)minV);
        tessellator.draw();
        tessellator.startDrawing(7);
        tessellator.setNormal(0.0F, 0.0F, -1.0F);
        tessellator.addVertexWithUV(0.0D, 1.0D, (double)(-thickness), (double)maxU, (double)minV);
        tessellator.addVertexWithUV(1.0D, 1.0D, (double)(-thickness), (double)minU, (double)minV);
        tessellator.addVertexWithUV(1.0D, 0.0D, (double)(-thickness), (double)minU, (double)maxV);
        tessellator.addVertexWithUV(0.0D, 0.0D, (double)(-thickness), (double)maxU, (double)maxV);
        tessellator.draw();
        int columns = Math.max(1, width);
        int rows = Math.max(1, height);
        tessellator.startDrawing(7);
        tessellator.setNormal(1.0F, 0.0F, 0.0F);

        for (int i = 0; i < columns; ++i)
        {
            // A strip through the middle of pixel column i, spanning the slab's depth.
            double x = ((double)i + 0.5D) / (double)columns;
            double u = (double)maxU + (double)(minU - maxU) * x;
            tessellator.addVertexWithUV(x, 0.0D, (double)(-thickness), u, (double)maxV);
            tessellator.addVertexWithUV(x, 0.0D, 0.0D, u, (double)maxV);
            tessellator.addVertexWithUV(x, 1.0D, 0.0D, u, (double)minV);
            tessellator.addVertexWithUV(x, 1.0D, (double)(-thickness), u, (double)minV);
        }

        tessellator.draw();
        tessellator.startDrawing(7);
        tessellator.setNormal(0.0F, 1.0F, 0.0F);

        for (int i = 0; i < rows; ++i)
        {
            double y = ((double)i + 0.5D) / (double)rows;
            double v = (double)maxV + (double)(minV - maxV) * y;
            tessellator.addVertexWithUV(0.0D, y, 0.0D, (double)maxU, v);
            tessellator.addVertexWithUV(1.0D, y, 0.0D, (double)minU, v);
            tessellator.addVertexWithUV(1.0D, y, (double)(-thickness), (double)minU, v);
            tessellator.addVertexWithUV(0.0D, y, (double)(-thickness), (double)maxU, v);
        }

        tessellator.draw();
    }
}
