/*
 * Draws item overlays in immediate-mode OpenGL. A damage bar goes under a damageable stack, and a
 * count label totals matching stacks in the local player's inventory. Helpers draw solid and
 * textured quads through the Tessellator and strip formatting with a regex from a string table.
 * Each overlay step turns off lighting, depth testing and, for the bar, texturing, then turns them
 * back on so later rendering sees the usual state.
 */
package unnamed;

import org.lwjgl.opengl.GL11;

public final class StatusBarRenderer {

    private TextureMap textureAtlas;
    private RenderEngine renderEngine;
    private static int[] colorCodes;

    static {
        // RGB values of the 16 text colors followed by their quarter-brightness variants
        int[] colors = {0, 170, 43520, 43690, 11141120, 11141290, 16755200, 11184810, 5592405, 5592575, 5635925, 5636095,
                16733525, 16733695, 16777045, 16777215, 0, 42, 10752, 10794, 2752512, 2752554, 2763264, 2763306,
                1381653, 1381695, 1392405, 1392447, 4134165, 4134207, 4144917, 4144959};
    }

    /**
     * Mode 7 is GL_QUADS; the one colour is set before the four corners, so it applies to all of
     * them.
     */
    private static void drawQuad(Tessellator target, int x, int y, final int width, final int height, final int color) {
        final Tessellator tessellator = target;
        target.startDrawing(7);
        target.setColor(color);
        tessellator.addVertex((double)x, (double)y, 0.0);
        tessellator.addVertex((double)x, (double)(y + height), 0.0);
        tessellator.addVertex((double)(x + width), (double)(y + height), 0.0);
        tessellator.addVertex((double)(x + width), (double)y, 0.0);
        tessellator.draw();
    }

    /**
     * UVs are scaled by 1/256, so texture coordinates are pixel positions in a 256-pixel-wide
     * texture; textureX 128 gives u = 0.5.
     */
    public static void drawTexturedQuad(final int x, final int y, final int textureX, final int textureY, final int width, final int height, final float zLevel) {
        final Tessellator instance = Tessellator.instance;
        final Tessellator tessellator = instance;
        final Tessellator tessellator2 = instance;
        instance.startDrawing(7);
        tessellator2.addVertexWithUV((double)x, (double)(y + height), (double)zLevel, (float)textureX * 0.00390625f, (textureY + height) * 0.00390625f);
        tessellator2.addVertexWithUV((double)(x + width), (double)(y + height), (double)zLevel, (textureX + width) * 0.00390625f, (textureY + height) * 0.00390625f);
        tessellator2.addVertexWithUV((double)(x + width), (double)y, (double)zLevel, (textureX + width) * 0.00390625f, (float)textureY * 0.00390625f);
        tessellator2.addVertexWithUV((double)x, (double)y, (double)zLevel, (float)textureX * 0.00390625f, (float)textureY * 0.00390625f);
        tessellator2.draw();
    }

    /**
     * Sums counts over every non-null slot holding an equal item; a damage of -1 matches any
     * damage value.
     */
    private static int countItems(final AbstractPlayer player, final Actor item, final int damage) {
        int total = 0;
        for (int i = 0; i < player.inventory.slots.length; ++i) {
            if (player.inventory.slots[i] != null && item.equals(player.inventory.slots[i].item) && (damage == -1 || player.inventory.slots[i].damage == damage)) {
                total += player.inventory.slots[i].count;
            }
        }
        return total;
    }

    public static String stripFormatting(final String s) {
        return stripColorCodes(s);
    }

    public static String stripColorCodes(final String s) {
        return s.replaceAll(StringTable5.stringTable[537], StringTable2.strings[29]);
    }

    public static void renderStackOverlay(final FontRenderer fontRenderer, final ItemStack2 stack, final int x, final int y, final boolean drawDamage, final boolean drawCount) {
        if (stack == null) {
            return;
        }
        // Nothing is drawn, and no GL state is touched, when neither part is requested.
        if (!drawDamage && !drawCount) {
            return;
        }
        if (stack.isDamageableNow() && drawDamage) {
            // Full width 13 at damage 0, 0 at damage equal to item.maxDamage; half damage gives
            // round(6.5) = 7.
            final int barWidth = (int)Math.round(13.0 - stack.damage * 13.0 / stack.item.maxDamage);
            // health runs from 255 undamaged to 0 fully damaged. barColor puts 255 - health in red
            // and health in green, so 255 gives pure green and 0 gives pure red.
            final int health = (int)Math.round(255.0 - stack.damage * 255.0 / stack.item.maxDamage);
            // 2896, 2929 and 3553 are GL_LIGHTING, GL_DEPTH_TEST and GL_TEXTURE_2D; they are
            // re-enabled below and the colour is reset to white.
            GL11.glDisable(2896);
            GL11.glDisable(2929);
            GL11.glDisable(3553);
            final Tessellator tessellator = Tessellator.instance;
            final int barColor = 255 - health << 16 | health << 8;
            final int backgroundColor = (255 - health) / 4 << 16 | 0x3F00;
            // Three layers are drawn in order: a black 13x2 backdrop, a dim 12x1 track, then the
            // health-coloured fill of barWidth on top.
            drawQuad(tessellator, x + 2, y + 13, 13, 2, 0);
            drawQuad(tessellator, x + 2, y + 13, 12, 1, backgroundColor);
            drawQuad(tessellator, x + 2, y + 13, barWidth, 1, barColor);
            GL11.glEnable(3553);
            GL11.glEnable(2896);
            GL11.glEnable(2929);
            GL11.glColor4f(1.0f, 1.0f, 1.0f, 1.0f);
        }
        if (drawCount) {
            int count = 0;
            // Stackable items count matching item and damage, and a bow counts arrows of any
            // damage. Anything else stays at 0, so no label is shown, because a label needs a
            // count above 1.
            if (stack.item.capacity > 1) {
                count = countItems(GameClient.getInstance().renderer, stack.item, stack.damage);
            }
            else if (stack.item.equals(SymbolRegistry.bow)) {
                count = countItems(GameClient.getInstance().renderer, SymbolRegistry.arrow, -1);
            }
            if (count > 1) {
                final String label = StringTable2.strings[29] + count;
                GL11.glDisable(2896);
                GL11.glDisable(2929);
                // The label is right-aligned so its text ends at x + 17, drawn in white at y + 9.
                fontRenderer.drawString(label, (float)(x + 19 - 2 - fontRenderer.getStringWidth(label)), (float)(y + 6 + 3), 16777215);
                GL11.glEnable(2896);
                GL11.glEnable(2929);
            }
        }
    }
}
