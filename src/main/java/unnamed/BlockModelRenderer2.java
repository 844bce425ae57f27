/*
 * Renders a painting entity as a grid of 16 by 16 pixel tiles, each a thin box whose front shows
 * its own slice of the painting's art and whose back and edges use a fixed region of the same
 * texture. drawQuad moves and rotates to the entity and scales so one unit is one texture pixel.
 * Then, for each tile, it reads world light at the block under that tile's centre, sets it as the
 * lightmap coordinate, and tessellates six faces. getTextureFor returns one static location built
 * when the class loads.
 */
package unnamed;

import org.lwjgl.opengl.GL11;

public final class BlockModelRenderer2 extends FontRendererBase {
    private static ResourceLocation texture;
    private Codec model;
    private ServerSelectionList2 lightmap;
    private TileData brightness;

    /**
     * The push at the start and the pop at the end bracket the translate, rotate and scale, so
     * none of them leak into later draws; the disable after the loop matches the enable before it.
     */
    @Override
    public final void drawQuad(Entity entity, double x, double y, double z, float yaw, float partialTicks) {
        // Any entity that is not a PaintingEntity makes this cast throw ClassCastException.
        PaintingEntity context = (PaintingEntity) entity;
        GL11.glPushMatrix();
        GL11.glTranslated(x, y, z);
        GL11.glRotatef(yaw, 0.0F, 1.0F, 0.0F);
        GL11.glEnable(32826);
        this.bindTextureFor(context);
        PaintingVariant art = context.variant;
        // Scaling by 1/16 makes one unit one pixel of art, so a 16-pixel tile spans one block and
        // the box from z -0.5 to 0.5 is a sixteenth of a block thick.
        GL11.glScalef(0.0625F, 0.0625F, 0.0625F);
        int width = art.boxSize;
        int height = art.boxHeight;
        int textureU = art.textureU;
        int textureV = art.textureV;
        // The offsets centre the art on the entity: a 32 by 16 painting runs from x -16 to 16 and
        // from y -8 to 8.
        float offsetX = -width / 2.0F;
        float offsetY = -height / 2.0F;

        // Integer division drops any remainder, so only whole 16-pixel tiles are drawn; a width of
        // 24 gives one column.
        for (int column = 0; column < width / 16; ++column) {
            for (int row = 0; row < height / 16; ++row) {
                float maxX = offsetX + (column + 1 << 4);
                float minX = offsetX + (column << 4);
                float maxY = offsetY + (row + 1 << 4);
                float minY = offsetY + (row << 4);
                float centerY = (maxY + minY) / 2.0F;
                float centerX = (maxX + minX) / 2.0F;
                // Each tile takes light from the block under its own centre, converted to blocks
                // by dividing by 16. Rotations 0 and 2 shift X with opposite signs, 1 and 3 shift
                // Z, and any other value keeps the entity's X and Z. For width 32, column 0 has
                // centerX -8, so rotation 2 gives blockX = floor(posX - 0.5).
                int blockX = MathHelper.floorToInt(context.posX);
                int blockY = MathHelper.floorToInt(context.posY + centerY / 16.0F);
                int blockZ = MathHelper.floorToInt(context.posZ);
                if (context.rotation == 2) {
                    blockX = MathHelper.floorToInt(context.posX + centerX / 16.0F);
                }

                if (context.rotation == 1) {
                    blockZ = MathHelper.floorToInt(context.posZ - centerX / 16.0F);
                }

                if (context.rotation == 0) {
                    blockX = MathHelper.floorToInt(context.posX - centerX / 16.0F);
                }

                if (context.rotation == 3) {
                    blockZ = MathHelper.floorToInt(context.posZ + centerX / 16.0F);
                }

                // Split the packed light value into its two lightmap coordinates
                int packedLight = this.renderManager.world.getCombinedLight(blockX, blockY, blockZ, 0);
                // The low part is the remainder and the high part the quotient, so 15728880 (240 +
                // 240 * 65536) gives lightU 240 and lightV 240.
                int lightU = packedLight % 65536;
                int lightV = packedLight / 65536;
                GlStateManager.setLightmapTextureCoords(GlStateManager.textureUnit1, lightU, lightV);
                GL11.glColor3f(1.0F, 1.0F, 1.0F);
                // Front U counts back from the art's right edge, so U falls as X rises; with
                // textureU 0 and width 32, column 0 maps minX to 32/256 = 0.125 and maxX to 16/256
                // = 0.0625.
                float minXU = (textureU + width - (column << 4)) / 256.0F;
                float maxXU = (textureU + width - (column + 1 << 4)) / 256.0F;
                float minYV = (textureV + height - (row << 4)) / 256.0F;
                float maxYV = (textureV + height - (row + 1 << 4)) / 256.0F;
                Tessellator tessellator = Tessellator.instance;
                tessellator.startDrawing(7);
                tessellator.setNormal(0.0F, 0.0F, -1.0F);
                tessellator.addVertexWithUV(maxX, minY, -0.5, maxXU, minYV);
                tessellator.addVertexWithUV(minX, minY, -0.5, minXU, minYV);
                tessellator.addVertexWithUV(minX, maxY, -0.5, minXU, maxYV);
                tessellator.addVertexWithUV(maxX, maxY, -0.5, maxXU, maxYV);
                tessellator.setNormal(0.0F, 0.0F, 1.0F);
                // The back face uses the same fixed region for every tile: U 0.75 to 0.8125 and V
                // 0 to 0.0625, which is pixels 192 to 208 and 0 to 16 on a 256 scale.
                tessellator.addVertexWithUV(maxX, maxY, 0.5, 0.75, 0.0);
                tessellator.addVertexWithUV(minX, maxY, 0.5, 0.8125, 0.0);
                tessellator.addVertexWithUV(minX, minY, 0.5, 0.8125, 0.0625);
                tessellator.addVertexWithUV(maxX, minY, 0.5, 0.75, 0.0625);
                tessellator.setNormal(0.0F, 1.0F, 0.0F);
                // The top and bottom faces sample a single texel row at V 0.001953125 = 0.5/256,
                // stretched across the tile.
                tessellator.addVertexWithUV(maxX, maxY, -0.5, 0.75, 0.001953125);
                tessellator.addVertexWithUV(minX, maxY, -0.5, 0.8125, 0.001953125);
                tessellator.addVertexWithUV(minX, maxY, 0.5, 0.8125, 0.001953125);
                tessellator.addVertexWithUV(maxX, maxY, 0.5, 0.75, 0.001953125);
                tessellator.setNormal(0.0F, -1.0F, 0.0F);
                tessellator.addVertexWithUV(maxX, minY, 0.5, 0.75, 0.001953125);
                tessellator.addVertexWithUV(minX, minY, 0.5, 0.8125, 0.001953125);
                tessellator.addVertexWithUV(minX, minY, -0.5, 0.8125, 0.001953125);
                tessellator.addVertexWithUV(maxX, minY, -0.5, 0.75, 0.001953125);
                tessellator.setNormal(-1.0F, 0.0F, 0.0F);
                // The side faces sample the single column at U 0.751953125 = 192.5/256.
                tessellator.addVertexWithUV(maxX, maxY, 0.5, 0.751953125, 0.0);
                tessellator.addVertexWithUV(maxX, minY, 0.5, 0.751953125, 0.0625);
                tessellator.addVertexWithUV(maxX, minY, -0.5, 0.751953125, 0.0625);
                tessellator.addVertexWithUV(maxX, maxY, -0.5, 0.751953125, 0.0);
                tessellator.setNormal(1.0F, 0.0F, 0.0F);
                tessellator.addVertexWithUV(minX, maxY, -0.5, 0.751953125, 0.0);
                tessellator.addVertexWithUV(minX, minY, -0.5, 0.751953125, 0.0625);
                tessellator.addVertexWithUV(minX, minY, 0.5, 0.751953125, 0.0625);
                tessellator.addVertexWithUV(minX, maxY, 0.5, 0.751953125, 0.0);
                // Each tile is drawn as its own batch because its lightmap coordinate is set just
                // before its vertices are added.
                tessellator.draw();
            }
        }

        GL11.glDisable(32826);
        GL11.glPopMatrix();
    }

    @Override
    public final ResourceLocation getTextureFor(Entity entity) {
        return texture;
    }

    static {
        // This is built once at class load, and getTextureFor returns this same object whatever
        // entity it is given.
        texture = new ResourceLocation(StringTable2.stringTable[443]);
    }
}
