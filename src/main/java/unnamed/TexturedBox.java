/*
 * Renders a flat textured sheet as a thin extruded box. The constructor turns a texel rectangle
 * into UV bounds. render moves to the origin, picks the U/V order from the parent model's flags,
 * calls drawBox, then applies the opposite translation. drawBox emits six GL_QUADS batches: a
 * front and a back face covering the whole rectangle, then one edge quad per texel column and per
 * row, so the sides show each texel's colour stretched across the thickness.
 */
package unnamed;

import org.lwjgl.opengl.GL11;

public final class TexturedBox {
    private int depth;
    private TextureBinder binder;
    private EnumSwitchMap4 cachedTexture;
    private float originZ;
    private PlayerInfo renderer;
    private int boxIndex;
    private ModelPart2 parentModel = null;
    private float originY;
    private float maxV;
    private float minV;
    private GameDialog dialog;
    private int textureX;
    private int width;
    private float maxU;
    private float originX = 0.0F;
    private SocketClient quadList;
    private float texelScale;
    private int height;
    private float minU;

    /**
     * Only depth is multiplied by scale here. The face size in drawBox comes from the UV span
     * times the texture size over 16, not from scale.
     */
    public final void render(Tessellator tessellator, float scale) {
        GL11.glTranslatef(originX * scale, originY * scale, originZ * scale);
        float minU = this.minU;
        float maxU = this.maxU;
        float minV = this.minV;
        float maxV = this.maxV;
        // Swapping the bounds makes du or dv negative in drawBox, which mirrors the texture on the
        // faces. absFloat there keeps the geometry size positive.
        if (parentModel.flipU) {
            minU = this.maxU;
            maxU = this.minU;
        }
        if (parentModel.mirror) {
            minV = this.maxV;
            maxV = this.minV;
        }
        drawBox(tessellator, minU, minV, maxU, maxV, width, height,
                scale * depth, parentModel.textureWidth, parentModel.textureHeight);
        GL11.glTranslatef(-originX * scale, -originY * scale,
                -originZ * scale);
    }

    public TexturedBox(ModelPart2 parentModel, int textureX, int textureY,
            float originX, float originY, float originZ, int width, int height, int depth,
            float texelScale) {
        this.originY = 0.0F;
        this.originZ = 0.0F;
        this.width = 0;
        this.height = 0;
        this.depth = 0;
        this.minU = 0.0F;
        this.minV = 0.0F;
        this.maxU = 0.0F;
        this.maxV = 0.0F;
        this.parentModel = parentModel;
        this.originX = originX;
        this.originY = originY;
        this.originZ = originZ;
        this.width = width;
        this.height = height;
        this.depth = depth;
        // UVs are fractions of the parent's texture size. For example, textureX 16 with width 16
        // on a 64-wide texture gives minU 0.25 and maxU 0.5.
        this.minU = textureX / parentModel.textureWidth;
        this.minV = textureY / parentModel.textureHeight;
        this.maxU = (textureX + width) / parentModel.textureWidth;
        this.maxV = (textureY + height)
                / parentModel.textureHeight;
    }

    private static void drawBox(Tessellator tessellator, float u0, float v0, float u1,
            float v1, int width, int height, float thickness, float texW, float texH) {
        // The floor on thickness keeps the front and back faces at different depths even when
        // depth or scale is zero.
        if (thickness < 0.000625F) {
            thickness = 0.000625F;
        }
        float du = u1 - u0;
        float dv = v1 - v0;
        // Geometry size is texels over 16. A 0.25 U span on a 64-wide texture gives 0.25 * 4 = 1.0
        // unit.
        double scaledW = MathHelper.absFloat(du) * (texW / 16.0F);
        double scaledH = MathHelper.absFloat(dv) * (texH / 16.0F);
        Tessellator tessellator1 = tessellator;
        // Mode 7 is GL_QUADS, so each group of four addVertexWithUV calls forms one quad. The
        // front face is wound opposite to the back face, matching their opposite normals.
        tessellator.startDrawing(7);
        tessellator.setNormal(0.0F, 0.0F, -1.0F);
        tessellator.addVertexWithUV(0.0, scaledH, 0.0, u0, v1);
        tessellator.addVertexWithUV(scaledW, scaledH, 0.0, u1, v1);
        tessellator.addVertexWithUV(scaledW, 0.0, 0.0, u1, v0);
        tessellator.addVertexWithUV(0.0, 0.0, 0.0, u0, v0);
        tessellator.draw();
        Tessellator tessellator2 = tessellator;
        tessellator.startDrawing(7);
        tessellator.setNormal(0.0F, 0.0F, 1.0F);
        tessellator.addVertexWithUV(0.0, 0.0, thickness, u0, v0);
        tessellator.addVertexWithUV(scaledW, 0.0, thickness, u1, v0);
        tessellator.addVertexWithUV(scaledW, scaledH, thickness, u1, v1);
        tessellator.addVertexWithUV(0.0, scaledH, thickness, u0, v1);
        tessellator.draw();
        // This is half a column in UV. Adding it makes each edge quad sample the centre of its
        // texel rather than the boundary. With width 16 and du 0.25, column 3 gets u = 0.046875 +
        // 0.0078125 = 0.0546875, the centre of texel 3 of 64. With width 0 the loops run zero
        // times and no side quads are drawn.
        float uStep = 0.5F * du / width;
        float vStep = 0.5F * dv / height;
        Tessellator tessellator3 = tessellator;
        tessellator.startDrawing(7);
        tessellator.setNormal(-1.0F, 0.0F, 0.0F);
        // Left-facing quads sit at each column's left edge, x = col / width of scaledW, and span
        // the full thickness.
        for (int col = 0; col < width; col++) {
            float t = (float) col / width;
            float u = u0 + du * t + uStep;
            tessellator.addVertexWithUV(t * scaledW, scaledH, thickness, u, v1);
            tessellator.addVertexWithUV(t * scaledW, scaledH, 0.0, u, v1);
            tessellator.addVertexWithUV(t * scaledW, 0.0, 0.0, u, v0);
            tessellator.addVertexWithUV(t * scaledW, 0.0, thickness, u, v0);
        }
        tessellator.draw();
        Tessellator tessellator4 = tessellator;
        tessellator.startDrawing(7);
        tessellator.setNormal(1.0F, 0.0F, 0.0F);
        for (int col = 0; col < width; col++) {
            float t = (float) col / width;
            float u = u0 + du * t + uStep;
            // Right-facing quads use the next column boundary, so the last one lands exactly on x
            // = scaledW.
            float t2 = t + 1.0F / width;
            tessellator.addVertexWithUV(t2 * scaledW, 0.0, thickness, u, v0);
            tessellator.addVertexWithUV(t2 * scaledW, 0.0, 0.0, u, v0);
            tessellator.addVertexWithUV(t2 * scaledW, scaledH, 0.0, u, v1);
            tessellator.addVertexWithUV(t2 * scaledW, scaledH, thickness, u, v1);
        }
        tessellator.draw();
        Tessellator tessellator5 = tessellator;
        tessellator.startDrawing(7);
        tessellator.setNormal(0.0F, 1.0F, 0.0F);
        // Quads with a +Y normal sit at each row's far boundary. Their v is sampled at the row
        // centre, as for the columns.
        for (int row = 0; row < height; row++) {
            float t = (float) row / height;
            float v = v0 + dv * t + vStep;
            float t2 = t + 1.0F / height;
            tessellator.addVertexWithUV(0.0, t2 * scaledH, thickness, u0, v);
            tessellator.addVertexWithUV(scaledW, t2 * scaledH, thickness, u1, v);
            tessellator.addVertexWithUV(scaledW, t2 * scaledH, 0.0, u1, v);
            tessellator.addVertexWithUV(0.0, t2 * scaledH, 0.0, u0, v);
        }
        tessellator.draw();
        Tessellator tessellator6 = tessellator;
        tessellator.startDrawing(7);
        tessellator.setNormal(0.0F, -1.0F, 0.0F);
        // Quads with a -Y normal sit at each row's near boundary, starting at y = 0.
        for (int row = 0; row < height; row++) {
            float t = (float) row / height;
            float v = v0 + dv * t + vStep;
            tessellator.addVertexWithUV(scaledW, t * scaledH, thickness, u1, v);
            tessellator.addVertexWithUV(0.0, t * scaledH, thickness, u0, v);
            tessellator.addVertexWithUV(0.0, t * scaledH, 0.0, u0, v);
            tessellator.addVertexWithUV(scaledW, t * scaledH, 0.0, u1, v);
        }
        tessellator.draw();
    }
}
