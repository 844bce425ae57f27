package unnamed;

import org.lwjgl.opengl.GL11;

/**
 * Draws boxes: world-space boxes filled or as outlines (hitboxes), and the GUI's rounded boxes.
 * A colour of -1 keeps the colour already set in GL.
 */
public final class BoxRenderer {
    private BoxRenderer() {
    }

    private static void applyColor(int argb) {
        if (argb != -1) {
            GL11.glColor4f((argb >> 16 & 255) / 255.0F, (argb >> 8 & 255) / 255.0F, (argb & 255) / 255.0F, (argb >>> 24) / 255.0F);
        }
    }

    /**
     * The six faces of the box.
     */
    public static void renderBox(BoundingBox box, int argb) {
        applyColor(argb);
        FontRendererBase.renderBoundingBox(box);
    }

    /**
     * The twelve edges of the box.
     */
    public static void outlineBox(BoundingBox box, int argb) {
        applyColor(argb);
        Tessellator tessellator = Tessellator.instance;
        // Mode 3 is GL_LINE_STRIP: the bottom ring, then the top ring.
        tessellator.startDrawing(3);
        tessellator.addVertex(box.minX, box.minY, box.minZ);
        tessellator.addVertex(box.maxX, box.minY, box.minZ);
        tessellator.addVertex(box.maxX, box.minY, box.maxZ);
        tessellator.addVertex(box.minX, box.minY, box.maxZ);
        tessellator.addVertex(box.minX, box.minY, box.minZ);
        tessellator.draw();
        tessellator.startDrawing(3);
        tessellator.addVertex(box.minX, box.maxY, box.minZ);
        tessellator.addVertex(box.maxX, box.maxY, box.minZ);
        tessellator.addVertex(box.maxX, box.maxY, box.maxZ);
        tessellator.addVertex(box.minX, box.maxY, box.maxZ);
        tessellator.addVertex(box.minX, box.maxY, box.minZ);
        tessellator.draw();
        // Mode 1 is GL_LINES: the four upright edges.
        tessellator.startDrawing(1);
        tessellator.addVertex(box.minX, box.minY, box.minZ);
        tessellator.addVertex(box.minX, box.maxY, box.minZ);
        tessellator.addVertex(box.maxX, box.minY, box.minZ);
        tessellator.addVertex(box.maxX, box.maxY, box.minZ);
        tessellator.addVertex(box.maxX, box.minY, box.maxZ);
        tessellator.addVertex(box.maxX, box.maxY, box.maxZ);
        tessellator.addVertex(box.minX, box.minY, box.maxZ);
        tessellator.addVertex(box.minX, box.maxY, box.maxZ);
        tessellator.draw();
    }

    public static void drawBox(double left, double top, double right, double bottom, double radius, int color) {
        Draw.drawBox(left, top, right, bottom, radius, color);
    }
}
