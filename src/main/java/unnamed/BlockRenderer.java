package unnamed;

import org.lwjgl.opengl.GL11;

/**
 * Draws blocks into the tessellator: in the world, as the chunk builders ask (the caller has
 * started the tessellator), and as items or carried blocks, one block around the origin.
 * Render type -1 draws nothing, type 1 draws two crossed planes, every other type draws the
 * block's bounds as a box with its side icons.
 */
public class BlockRenderer
{
    /** The blocks around the one drawn; null when drawing items. */
    public BlockAccess blockAccess;
    /** Draw every side, even those against an opaque neighbour. */
    public boolean renderAllFaces;
    /** Wind the faces the other way, so they are seen from inside the block. */
    public boolean renderFromInside;

    /** Shade of each side (down, up, north, south, west, east), so the sides stand apart. */
    private static final float[] SIDE_SHADE = new float[] {0.55F, 1.0F, 0.85F, 0.85F, 0.7F, 0.7F};
    /** Neighbour offsets of the sides, in the order shouldSideBeRendered numbers them. */
    private static final int[][] SIDE_OFFSET = new int[][] {{0, -1, 0}, {0, 1, 0}, {0, 0, -1}, {0, 0, 1}, {-1, 0, 0}, {1, 0, 0}};

    public BlockRenderer()
    {
    }

    public BlockRenderer(BlockAccess blockAccess)
    {
        this.blockAccess = blockAccess;
    }

    /**
     * Whether blocks of the render type are drawn as a block (in the hand, on a head), rather
     * than as their flat icon.
     */
    public static boolean isRenderedIn3D(int renderType)
    {
        return renderType != -1 && renderType != 1;
    }

    public boolean addBlock(Block block, int x, int y, int z)
    {
        return this.renderBlock(block, x, y, z);
    }

    /**
     * Adds the block at x, y, z to the started tessellator; true when anything was drawn.
     */
    public boolean renderBlock(Block block, int x, int y, int z)
    {
        int renderType = block.getRenderType();

        if (renderType == -1)
        {
            return false;
        }

        int color = block.getBlockColor(this.blockAccess, x, y, z);
        float red = (float)(color >> 16 & 255) / 255.0F;
        float green = (float)(color >> 8 & 255) / 255.0F;
        float blue = (float)(color & 255) / 255.0F;
        Tessellator tessellator = Tessellator.instance;

        if (renderType == 1)
        {
            tessellator.setBrightness(block.getWeakPower(this.blockAccess, x, y, z));
            tessellator.setColor(red, green, blue);
            this.drawCrossed(tessellator, block.getFloatStats(this.blockAccess, x, y, z, 0), (double)x, (double)y, (double)z);
            return true;
        }

        boolean drawn = false;

        for (int side = 0; side < 6; ++side)
        {
            int nx = x + SIDE_OFFSET[side][0];
            int ny = y + SIDE_OFFSET[side][1];
            int nz = z + SIDE_OFFSET[side][2];

            if (this.renderAllFaces || block.shouldSideBeRendered(this.blockAccess, nx, ny, nz, side))
            {
                // A side inset from the cell edge is lit by the block itself, else by the neighbour.
                tessellator.setBrightness(block.getWeakPower(this.blockAccess, this.isInset(block, side) ? x : nx, this.isInset(block, side) ? y : ny, this.isInset(block, side) ? z : nz));
                float shade = SIDE_SHADE[side];
                tessellator.setColor(red * shade, green * shade, blue * shade);
                this.drawSide(tessellator, block, side, block.getFloatStats(this.blockAccess, x, y, z, side), (double)x, (double)y, (double)z);
                drawn = true;
            }
        }

        return drawn;
    }

    /**
     * Draws the block as an item: one block centred on the origin, in its own draw calls, each
     * side lit by its normal and tinted by the block's colour for the metadata times brightness.
     */
    public void renderBlock(Block block, int meta, float brightness)
    {
        int renderType = block.getRenderType();

        if (renderType == -1)
        {
            return;
        }

        int color = block.getRenderColor(meta);
        float red = (float)(color >> 16 & 255) / 255.0F * brightness;
        float green = (float)(color >> 8 & 255) / 255.0F * brightness;
        float blue = (float)(color & 255) / 255.0F * brightness;
        Tessellator tessellator = Tessellator.instance;
        GL11.glColor4f(red, green, blue, 1.0F);
        GL11.glTranslatef(-0.5F, -0.5F, -0.5F);

        if (renderType == 1)
        {
            tessellator.startDrawing(7);
            tessellator.setNormal(0.0F, -1.0F, 0.0F);
            this.drawCrossed(tessellator, block.getIcon(0, meta), 0.0D, 0.0D, 0.0D);
            tessellator.draw();
        }
        else
        {
            for (int side = 0; side < 6; ++side)
            {
                tessellator.startDrawing(7);
                tessellator.setNormal((float)SIDE_OFFSET[side][0], (float)SIDE_OFFSET[side][1], (float)SIDE_OFFSET[side][2]);
                this.drawSide(tessellator, block, side, block.getIcon(side, meta), 0.0D, 0.0D, 0.0D);
                tessellator.draw();
            }
        }

        GL11.glTranslatef(0.5F, 0.5F, 0.5F);
    }

    /**
     * Whether the block's bound on the side lies inside its cell (see Block.setBounds for which
     * field holds which bound).
     */
    private boolean isInset(Block block, int side)
    {
        switch (side)
        {
            case 0:
                return block.minX > 0.0D;
            case 1:
                return block.maxX < 1.0D;
            case 2:
                return block.baseSize > 0.0D;
            case 3:
                return block.maxY < 1.0D;
            case 4:
                return block.minX2 > 0.0D;
            default:
                return block.maxX2 < 1.0D;
        }
    }

    /**
     * One side of the block's bounds at x, y, z, textured with the part of the icon the bounds
     * cover.
     */
    private void drawSide(Tessellator tessellator, Block block, int side, FloatStatsProvider icon, double x, double y, double z)
    {
        if (icon == null)
        {
            return;
        }

        double x0 = x + block.minX2;
        double x1 = x + block.maxX2;
        double y0 = y + block.minX;
        double y1 = y + block.maxX;
        double z0 = z + block.baseSize;
        double z1 = z + block.maxY;
        double[][] corners;
        double minU;
        double maxU;
        double minV;
        double maxV;

        if (side < 2)
        {
            minU = icon.getInterpolatedU(block.minX2 * 16.0D);
            maxU = icon.getInterpolatedU(block.maxX2 * 16.0D);
            minV = icon.getInterpolatedV(block.baseSize * 16.0D);
            maxV = icon.getInterpolatedV(block.maxY * 16.0D);
        }
        else if (side < 4)
        {
            minU = icon.getInterpolatedU(block.minX2 * 16.0D);
            maxU = icon.getInterpolatedU(block.maxX2 * 16.0D);
            minV = icon.getInterpolatedV(16.0D - block.maxX * 16.0D);
            maxV = icon.getInterpolatedV(16.0D - block.minX * 16.0D);
        }
        else
        {
            minU = icon.getInterpolatedU(block.baseSize * 16.0D);
            maxU = icon.getInterpolatedU(block.maxY * 16.0D);
            minV = icon.getInterpolatedV(16.0D - block.maxX * 16.0D);
            maxV = icon.getInterpolatedV(16.0D - block.minX * 16.0D);
        }

        // Corners counter-clockwise as seen from outside the block, each with its u and v.
        switch (side)
        {
            case 0:
                corners = new double[][] {{x0, y0, z1, minU, maxV}, {x0, y0, z0, minU, minV}, {x1, y0, z0, maxU, minV}, {x1, y0, z1, maxU, maxV}};
                break;
            case 1:
                corners = new double[][] {{x1, y1, z1, maxU, maxV}, {x1, y1, z0, maxU, minV}, {x0, y1, z0, minU, minV}, {x0, y1, z1, minU, maxV}};
                break;
            case 2:
                corners = new double[][] {{x0, y1, z0, maxU, minV}, {x1, y1, z0, minU, minV}, {x1, y0, z0, minU, maxV}, {x0, y0, z0, maxU, maxV}};
                break;
            case 3:
                corners = new double[][] {{x0, y1, z1, minU, minV}, {x0, y0, z1, minU, maxV}, {x1, y0, z1, maxU, maxV}, {x1, y1, z1, maxU, minV}};
                break;
            case 4:
                corners = new double[][] {{x0, y1, z1, maxU, minV}, {x0, y1, z0, minU, minV}, {x0, y0, z0, minU, maxV}, {x0, y0, z1, maxU, maxV}};
                break;
            default:
                corners = new double[][] {{x1, y0, z1, minU, maxV}, {x1, y0, z0, maxU, maxV}, {x1, y1, z0, maxU, minV}, {x1, y1, z1, minU, minV}};
                break;
        }

        this.addQuad(tessellator, corners, this.renderFromInside);
    }

    /**
     * Two planes crossing on the cell's diagonals, each seen from both sides.
     */
    private void drawCrossed(Tessellator tessellator, FloatStatsProvider icon, double x, double y, double z)
    {
        if (icon == null)
        {
            return;
        }

        double minU = (double)icon.getMinU();
        double maxU = (double)icon.getMaxU();
        double minV = (double)icon.getMinV();
        double maxV = (double)icon.getMaxV();
        double[][] first = new double[][] {{x, y + 1.0D, z, minU, minV}, {x, y, z, minU, maxV}, {x + 1.0D, y, z + 1.0D, maxU, maxV}, {x + 1.0D, y + 1.0D, z + 1.0D, maxU, minV}};
        double[][] second = new double[][] {{x, y + 1.0D, z + 1.0D, minU, minV}, {x, y, z + 1.0D, minU, maxV}, {x + 1.0D, y, z, maxU, maxV}, {x + 1.0D, y + 1.0D, z, maxU, minV}};
        this.addQuad(tessellator, first, false);
        this.addQuad(tessellator, first, true);
        this.addQuad(tessellator, second, false);
        this.addQuad(tessellator, second, true);
    }

    private void addQuad(Tessellator tessellator, double[][] corners, boolean reversed)
    {
        for (int i = 0; i < 4; ++i)
        {
            double[] corner = corners[reversed ? 3 - i : i];
            tessellator.addVertexWithUV(corner[0], corner[1], corner[2], corner[3], corner[4]);
        }
    }
}
