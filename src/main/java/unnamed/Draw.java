package unnamed;

import org.lwjgl.opengl.GL11;

/**
 * The overlay's 2D drawing helpers: flat and rounded rectangles, rings and arcs, textured icons
 * and scissor boxes, in the coordinates of the current matrix. Colours are ARGB ints; the arc and
 * circle helpers draw in the colour set before them with glColor.
 */
public final class Draw {

    public static void drawRect(double left, double top, double right, double bottom, int color) {
        Gui.drawRect((float)left, (float)top, (float)right, (float)bottom, color);
    }

    // With a radius the corners are rounded.
    public static void drawRect(double left, double top, double right, double bottom, double radius, int color) {
        drawRoundedRect(left, top, right, bottom, radius, color);
    }

    // The same rounded panel, under the name the module grid calls it by.
    public static void drawTexturedRect(double left, double top, double right, double bottom, double radius, int color) {
        drawRect(left, top, right, bottom, radius, color);
    }

    public static void fill(double left, double top, double right, double bottom, int color) {
        drawRect(left, top, right, bottom, color);
    }

    // With shadow, a darkened copy goes one unit lower right first, as the overlay font draws its
    // text (the cursor bar beside a HUD text).
    public static void fill(float left, float top, float right, float bottom, int color, boolean shadow) {
        if (shadow) {
            drawRect(left + 1.0F, top + 1.0F, right + 1.0F, bottom + 1.0F, (color & 16579836) >> 2 | color & -16777216);
        }
        drawRect(left, top, right, bottom, color);
    }

    public static void drawQuad(double left, double top, double right, double bottom, double radius, int color) {
        drawRoundedRect(left, top, right, bottom, radius, color);
    }

    public static void drawBox(double left, double top, double right, double bottom, double radius, int color) {
        drawRoundedRect(left, top, right, bottom, radius, color);
    }

    public static void drawBackdrop(double left, double top, double right, double bottom, double radius, int color) {
        drawRoundedRect(left, top, right, bottom, radius, color);
    }

    /**
     * A rectangle whose corners are quarter circles of the radius (at most half the shorter side).
     * Radius 0 gives a plain rectangle.
     */
    public static void drawRoundedRect(double left, double top, double right, double bottom, double radius, int color) {
        if (left > right) {
            double swap = left;
            left = right;
            right = swap;
        }
        if (top > bottom) {
            double swap = top;
            top = bottom;
            bottom = swap;
        }
        radius = Math.max(0.0D, Math.min(radius, Math.min(right - left, bottom - top) / 2.0D));
        beginColor(color);
        GL11.glBegin(GL11.GL_POLYGON);
        corner(right - radius, top + radius, radius, 270);
        corner(right - radius, bottom - radius, radius, 0);
        corner(left + radius, bottom - radius, radius, 90);
        corner(left + radius, top + radius, radius, 180);
        GL11.glEnd();
        end();
    }

    // The quarter circle from the start angle, in degrees clockwise from the +x axis on screen.
    private static void corner(double cx, double cy, double radius, int start) {
        for (int angle = start; angle <= start + 90; angle += 10) {
            double rad = Math.toRadians(angle);
            GL11.glVertex2d(cx + Math.cos(rad) * radius, cy + Math.sin(rad) * radius);
        }
    }

    // A flat rectangle with an outline of the width inside its edges.
    public static void drawBorderedRect(float left, float top, float right, float bottom, float width, int borderColor, int fillColor) {
        Gui.drawBorderedRect(left, top, right, bottom, width, borderColor, fillColor);
    }

    public static void drawOutline(float left, float top, float right, float bottom, float width, int color) {
        Gui.drawBorder(left, top, right, bottom, width, color);
    }

    public static void drawTexturedQuad(float left, float top, float right, float bottom, float width, int color) {
        drawOutline(left, top, right, bottom, width, color);
    }

    /**
     * A rectangle shaded from the top colour to the bottom colour, outlined one unit wide in the
     * border colour; a colour of 0 is not drawn.
     */
    public static void drawGradientRect(float left, float top, float right, float bottom, int borderColor, int topColor, int bottomColor) {
        if (topColor != 0 || bottomColor != 0) {
            Gui.drawGradientRect(left, top, right, bottom, topColor, bottomColor);
        }
        if (borderColor != 0) {
            Gui.drawBorder(left, top, right, bottom, 1.0F, borderColor);
        }
    }

    public static void drawQuad(float left, float top, float right, float bottom, int borderColor, int topColor, int bottomColor) {
        drawGradientRect(left, top, right, bottom, borderColor, topColor, bottomColor);
    }

    public static void drawBox(float left, float top, float right, float bottom, int borderColor, int topColor, int bottomColor) {
        drawGradientRect(left, top, right, bottom, borderColor, topColor, bottomColor);
    }

    // A square icon of twice the size, its top left corner at x, y; the whole texture is drawn.
    public static void drawTexture(ResourceLocation texture, float size, float x, float y) {
        drawTexture(texture, x, y, size * 2.0F, size * 2.0F);
    }

    public static void drawTexture(ResourceLocation texture, float x, float y, float width, float height) {
        GL11.glPushMatrix();
        GL11.glEnable(GL11.GL_BLEND);
        GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
        GL11.glEnable(GL11.GL_TEXTURE_2D);
        GameClient.getInstance().handler.loadTexture(texture);
        GL11.glBegin(GL11.GL_QUADS);
        GL11.glTexCoord2f(0.0F, 0.0F);
        GL11.glVertex2f(x, y);
        GL11.glTexCoord2f(0.0F, 1.0F);
        GL11.glVertex2f(x, y + height);
        GL11.glTexCoord2f(1.0F, 1.0F);
        GL11.glVertex2f(x + width, y + height);
        GL11.glTexCoord2f(1.0F, 0.0F);
        GL11.glVertex2f(x + width, y);
        GL11.glEnd();
        GL11.glDisable(GL11.GL_BLEND);
        GL11.glPopMatrix();
    }

    public static void drawLabel(ResourceLocation texture, float size, float x, float y) {
        drawTexture(texture, size, x, y);
    }

    public static void drawIcon(ResourceLocation texture, float size, float x, float y) {
        drawTexture(texture, size, x, y);
    }

    public static void drawHead(ResourceLocation texture, float size, float x, float y) {
        drawIcon(texture, size, x, y);
    }

    /** The same square icon, under the name the slot highlight draws its stack's icon by. */
    public static void drawStackIcon(ResourceLocation texture, float size, float x, float y) {
        drawIcon(texture, size, x, y);
    }

    /**
     * The ring between the two radii from the start to the end angle, in degrees clockwise from
     * straight up. An inner radius of 0 gives a pie slice.
     */
    public static void drawArc(float cx, float cy, double outer, double inner, float start, float end) {
        GL11.glEnable(GL11.GL_BLEND);
        GL11.glDisable(GL11.GL_TEXTURE_2D);
        GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
        GL11.glBegin(GL11.GL_TRIANGLE_STRIP);
        for (float angle = start; ; angle += 2.0F) {
            if (angle > end) {
                angle = end;
            }
            double rad = Math.toRadians(angle - 90.0F);
            GL11.glVertex2d(cx + Math.cos(rad) * outer, cy + Math.sin(rad) * outer);
            GL11.glVertex2d(cx + Math.cos(rad) * inner, cy + Math.sin(rad) * inner);
            if (angle >= end) {
                break;
            }
        }
        GL11.glEnd();
        GL11.glEnable(GL11.GL_TEXTURE_2D);
        GL11.glDisable(GL11.GL_BLEND);
    }

    /**
     * A progress ring: the share value / total of the full ring, from straight up clockwise. The
     * start angle comes first.
     */
    public static void drawArc(float cx, float cy, double outer, double inner, double start, int total, double value) {
        if (total > 0 && value > 0.0D) {
            drawArc(cx, cy, outer, inner, (float)start, (float)(start + 360.0D * Math.min(value, total) / total));
        }
    }

    public static void drawCircle(float cx, float cy, double radius) {
        drawArc(cx, cy, radius, 0.0D, 0.0F, 360.0F);
    }

    public static void drawDot(double cx, double cy, double radius) {
        drawCircle((float)cx, (float)cy, radius);
    }

    public static void drawPoint(double cx, double cy, double radius) {
        drawCircle((float)cx, (float)cy, radius);
    }

    /**
     * Sets the scissor box to the rectangle, given in GUI units: scale turns them into pixels and
     * the screen height (in GUI units) flips y to GL's bottom-up order. The caller turns the
     * scissor test on and off.
     */
    public static void scissor(int left, int top, int right, int bottom, float scale, int screenHeight) {
        GL11.glScissor((int)(left * scale), (int)((screenHeight - bottom) * scale), (int)((right - left) * scale), (int)((bottom - top) * scale));
    }

    public static void setScissor(int left, int top, int right, int bottom, float scale, int screenHeight) {
        scissor(left, top, right, bottom, scale, screenHeight);
    }

    private static void beginColor(int color) {
        GL11.glEnable(GL11.GL_BLEND);
        GL11.glDisable(GL11.GL_TEXTURE_2D);
        GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
        GL11.glColor4f((color >> 16 & 255) / 255.0F, (color >> 8 & 255) / 255.0F, (color & 255) / 255.0F, (color >>> 24) / 255.0F);
    }

    private static void end() {
        GL11.glEnable(GL11.GL_TEXTURE_2D);
        GL11.glDisable(GL11.GL_BLEND);
        GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
    }
}
