package unnamed;

import java.awt.Font;

import org.lwjgl.opengl.GL11;

/**
 * The overlay's text renderer: draws strings from the glyph atlas that FontAtlas builds from a
 * TrueType font. Glyphs are laid out at twice their drawn size, so every position and width in
 * the atlas is halved on screen, as in FontAtlas.stringWidth. A section sign followed by a
 * format code switches to one of the 16 chat colours, and r goes back to the caller's colour.
 */
public final class FontRenderer4 extends FontAtlas {
    private static final String FORMAT_CODES = "0123456789abcdefklmnor";
    private static final int[] CODE_COLORS = new int[16];

    // The font, under the names its callers read its size by.
    public final Font fontSize = this.font;
    public final Font fontHeight = this.font;

    static {
        for (int i = 0; i < 16; ++i) {
            int j = (i >> 3 & 1) * 85;
            int r = (i >> 2 & 1) * 170 + j;
            int g = (i >> 1 & 1) * 170 + j;
            int b = (i & 1) * 170 + j;
            if (i == 6) {
                r += 85;
            }
            CODE_COLORS[i] = r << 16 | g << 8 | b;
        }
    }

    public FontRenderer4(ResourceLocation fontPath, float size) {
        super(fontPath, size);
    }

    public final float drawString(String text, double x, double y, int color) {
        return this.drawString(text, x, y, color, false);
    }

    // With shadow, a darkened copy is drawn one pixel lower right first; returns the end x.
    public final float drawString(String text, double x, double y, int color, boolean shadow) {
        if (shadow) {
            this.renderString(text, x + 1.0D, y + 1.0D, (color & 16579836) >> 2 | color & -16777216, true);
        }
        return this.renderString(text, x, y, color, false);
    }

    public final float drawStringWithShadow(String text, double x, double y, int color) {
        return this.drawString(text, x, y, color, true);
    }

    public final float drawText(String text, double x, double y, int color) {
        return this.drawString(text, x, y, color, false);
    }

    public final float drawCenteredString(String text, double x, double y, int color) {
        return this.drawString(text, x - this.getStringWidth(text) / 2.0D, y, color, false);
    }

    // Tooltip text stands out from what lies under it, so it gets a shadow.
    public final float drawTooltipText(String text, double x, double y, int color) {
        return this.drawString(text, x, y, color, true);
    }

    public final int getStringWidth(String text) {
        return this.stringWidth(stripFormatting(text));
    }

    public final int getWidth(String text) {
        return this.getStringWidth(text);
    }

    public final int getFontHeight() {
        return this.getGlyphHeight();
    }

    /**
     * The longest start of the text (or, reversed, the longest end) that fits in the width.
     */
    public final String trimStringToWidth(String text, float width, boolean reverse) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < text.length(); ++i) {
            char c = text.charAt(reverse ? text.length() - 1 - i : i);
            String next = reverse ? c + sb.toString() : sb.toString() + c;
            if (this.getStringWidth(next) > width) {
                break;
            }
            if (reverse) {
                sb.insert(0, c);
            } else {
                sb.append(c);
            }
        }
        return sb.toString();
    }

    /**
     * Breaks the text at spaces into lines no wider than the width, joined by line feeds. A word
     * wider than the width stands on a line of its own.
     */
    public final String wrapText(String text, float width) {
        StringBuilder out = new StringBuilder();
        for (String paragraph : text.split("\n", -1)) {
            StringBuilder line = new StringBuilder();
            for (String word : paragraph.split(" ")) {
                String next = line.length() == 0 ? word : line + " " + word;
                if (line.length() > 0 && this.getStringWidth(next) > width) {
                    out.append(line).append('\n');
                    line = new StringBuilder(word);
                } else {
                    line = new StringBuilder(next);
                }
            }
            out.append(line).append('\n');
        }
        return out.substring(0, out.length() - 1);
    }

    private static String stripFormatting(String text) {
        StringBuilder sb = new StringBuilder(text.length());
        for (int i = 0; i < text.length(); ++i) {
            char c = text.charAt(i);
            if (c == '\u00a7' && i + 1 < text.length()) {
                ++i;
                continue;
            }
            sb.append(c);
        }
        return sb.toString();
    }

    private float renderString(String text, double x, double y, int color, boolean shadow) {
        if (text == null || this.atlasTexture == null) {
            return (float)x;
        }
        if ((color & -67108864) == 0) {
            color |= -16777216;
        }
        int alpha = color & -16777216;
        GL11.glPushMatrix();
        GL11.glTranslated(x, y, 0.0D);
        GL11.glScalef(0.5F, 0.5F, 0.5F);
        GlState.enableBlend();
        GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
        GlState.enableTexture2D();
        GlState.bindTexture(this.atlasTexture.size());
        setColor(color);
        float size = 1048.0F;
        double pos = 0.0D;
        GL11.glBegin(GL11.GL_QUADS);
        for (int i = 0; i < text.length(); ++i) {
            char c = text.charAt(i);
            if (c == '\u00a7' && i + 1 < text.length()) {
                int code = FORMAT_CODES.indexOf(Character.toLowerCase(text.charAt(++i)));
                if (code >= 0 && code < 16) {
                    int codeColor = CODE_COLORS[code];
                    setColor(shadow ? (codeColor & 16579836) >> 2 | alpha : codeColor | alpha);
                } else if (code == 21) {
                    setColor(color);
                }
                continue;
            }
            if (c >= this.glyphs.length || this.glyphs[c] == null) {
                continue;
            }
            Config glyph = this.glyphs[c];
            // The glyph's cell: x and row top (height) in the atlas, width and glyph height (y).
            float u0 = glyph.x / size;
            float v0 = glyph.height / size;
            float u1 = (glyph.x + glyph.width) / size;
            float v1 = (glyph.height + glyph.y) / size;
            GL11.glTexCoord2f(u0, v0);
            GL11.glVertex2d(pos, 0.0D);
            GL11.glTexCoord2f(u0, v1);
            GL11.glVertex2d(pos, glyph.y);
            GL11.glTexCoord2f(u1, v1);
            GL11.glVertex2d(pos + glyph.width, glyph.y);
            GL11.glTexCoord2f(u1, v0);
            GL11.glVertex2d(pos + glyph.width, 0.0D);
            pos += glyph.width - 8;
        }
        GL11.glEnd();
        GL11.glPopMatrix();
        return (float)(x + pos / 2.0D);
    }

    private static void setColor(int color) {
        GL11.glColor4f((color >> 16 & 255) / 255.0F, (color >> 8 & 255) / 255.0F, (color & 255) / 255.0F, (color >> 24 & 255) / 255.0F);
    }
}
