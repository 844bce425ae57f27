/*
 * Draws one on-screen key indicator for a keyboard key or mouse button, fading its fill, label,
 * outline and click count between idle and pressed colors whenever the key changes state.
 * renderAnimatedLabel is meant to be called every frame. It polls the input device, and on a state
 * change it records the time and the start and end colors in fields. It then blends each part by
 * the elapsed share of that part's own fade length, read from the keystrokes module settings.
 * Drawing goes fill, outline, then either a horizontal bar for the jump key or centered text, with
 * optional click counts for the attack and use keys.
 */
package unnamed;

import java.awt.Color;

import org.lwjgl.input.Keyboard;
import org.lwjgl.input.Mouse;
import org.lwjgl.opengl.GL11;

public final class KeyBox {

    /**
     * Field names do not match their roles: the text fade runs startTextColor to startBorderColor,
     * the count fade endBorderColor to endAlphaColor, and the outline fade startAlphaColor to
     * endTextColor.
     */
    private Color endBorderColor;
    private Color startBorderColor;
    /**
     * Last observed pressed state; only a mismatch with the freshly polled state starts a new
     * fade.
     */
    private boolean animating;
    public float height;
    private int keyCode;
    private Color startFillColor;
    private Color endFillColor;
    public float width;
    private Color startTextColor;
    private Color endTextColor;
    private String text;
    private LoginHandler layoutState;
    private Color startAlphaColor;
    /**
     * Starts at zero, so before the first transition the elapsed time is the whole epoch in
     * milliseconds and every part uses its static idle color unless a fade length exceeds that.
     */
    private long animationStartTime;
    private Color endAlphaColor;

    /**
     * color1/color2 are the idle/pressed text colors, color3/color4 the fill colors and
     * color5/color6 the outline colors; hover gates the jump bar's offset copy and is passed
     * through to drawString.
     */
    public final void renderAnimatedLabel(float x, float y, int color1, int color2, int color3, int color4, int color5, int color6, boolean hover) {
        // get client instance
        GameClient client = GameClient.getInstance();

        // determine which mouse button (-100 is the left button, -99 the right one)
        int numButton = -1;
        // Key codes -100 and -99 map to mouse buttons 0 and 1; every other code is polled through
        // Keyboard.
        boolean numberButton = keyCode == -99 || keyCode == -100;
        if (numberButton) {
            if (keyCode == -100) {
                numButton = 0;
            }
            if (keyCode == -99) {
                numButton = 1;
            }
        }
        // a screen other than BaseScreen or EditorScreen is open
        boolean nullWindow = client.cursorTracker != null
                && !(client.cursorTracker instanceof BaseScreen)
                && !(client.cursorTracker instanceof EditorScreen);

        // While a screen other than those two is open the key counts as released, so opening one
        // starts the release fade.
        boolean pressed = !nullWindow
                && (numButton != -1 ? Mouse.isButtonDown(numButton) : Keyboard.isKeyDown(keyCode));

        // key went down
        if (pressed && !animating) {
            // animation begins
            animating = true;
            // All three fades measure their progress from this one timestamp.
            animationStartTime = System.currentTimeMillis();
            startFillColor = new Color(color3, true);
            endFillColor = new Color(color4, true);
            startTextColor = new Color(color1, true);
            startBorderColor = new Color(color2, true);
            // The click colors are read once per transition for the fade, but the static branch
            // further down reads them live each frame.
            endBorderColor = new Color(Launcher.getInstance().modules.keystrokes.clickTextColor.getColor(), true);
            endAlphaColor = new Color(Launcher.getInstance().modules.keystrokes.clickAccentColor.getColor(), true);
            startAlphaColor = new Color(color5, true);
            endTextColor = new Color(color6, true);
            // key went up
        } else if (animating && !pressed) {
            // animation begins
            animating = false;
            // Each pair is swapped so the fade runs from pressed back to idle; it starts from the
            // full pressed color no matter how far the press fade had got.
            animationStartTime = System.currentTimeMillis();
            startFillColor = new Color(color4, true);
            endFillColor = new Color(color3, true);
            startTextColor = new Color(color2, true);
            startBorderColor = new Color(color1, true);
            endBorderColor = new Color(Launcher.getInstance().modules.keystrokes.clickAccentColor.getColor(), true);
            endAlphaColor = new Color(Launcher.getInstance().modules.keystrokes.clickTextColor.getColor(), true);
            startAlphaColor = new Color(color6, true);
            endTextColor = new Color(color5, true);
        }

        // lerp fill color
        int fillColor;
        // Fade length in milliseconds, compared directly with the elapsed time.
        float f1 = (Float) Launcher.getInstance().modules.keystrokes.backgroundFadeSetting.content;
        if (System.currentTimeMillis() - animationStartTime < f1) {
            // Example: with a 100 ms fade, 25 ms after a press percentage is 0.25, so a red going
            // from 0 to 200 becomes 0.25*200 + 0.75*0 = 50.
            float percentage = (float) (System.currentTimeMillis() - animationStartTime) / f1;
            // lerp color
            int red = (int) Math.abs(percentage * endFillColor.getRed() + (1f - percentage) * startFillColor.getRed());
            int green = (int) Math.abs(percentage * endFillColor.getGreen() + (1f - percentage) * startFillColor.getGreen());
            int blue = (int) Math.abs(percentage * endFillColor.getBlue() + (1f - percentage) * startFillColor.getBlue());
            int alpha = (int) Math.abs(percentage * endFillColor.getAlpha() + (1f - percentage) * startFillColor.getAlpha());

            fillColor = new Color(red, green, blue, alpha).getRGB();
        } else {
            // lerp end
            fillColor = pressed ? color4 : color3;
        }

        int borderColor, countColor, outlineColor;
        // One fade length drives the text color, the count color and the darker bar shadow
        // together.
        float f2 = (Float) Launcher.getInstance().modules.keystrokes.textFadeSetting.content;
        if (System.currentTimeMillis() - animationStartTime < f2) {
            // progress
            float percentage = (float) (System.currentTimeMillis() - animationStartTime) / f2;
            // lerp text color
            int red = (int) Math.abs(percentage * startBorderColor.getRed() + (1f - percentage) * startTextColor.getRed());
            int green = (int) Math.abs(percentage * startBorderColor.getGreen() + (1f - percentage) * startTextColor.getGreen());
            int blue = (int) Math.abs(percentage * startBorderColor.getBlue() + (1f - percentage) * startTextColor.getBlue());
            int alpha = (int) Math.abs(percentage * startBorderColor.getAlpha() + (1f - percentage) * startTextColor.getAlpha());
            // lerp count color
            int oRed = (int) Math.abs(percentage * endAlphaColor.getRed() + (1f - percentage) * endBorderColor.getRed());
            int oGreen = (int) Math.abs(percentage * endAlphaColor.getGreen() + (1f - percentage) * endBorderColor.getGreen());
            int oBlue = (int) Math.abs(percentage * endAlphaColor.getBlue() + (1f - percentage) * endBorderColor.getBlue());
            int oAlpha = (int) Math.abs(percentage * endAlphaColor.getAlpha() + (1f - percentage) * endBorderColor.getAlpha());

            // colors
            borderColor = new Color(red, green, blue, alpha).getRGB();
            countColor = new Color(oRed, oGreen, oBlue, oAlpha).getRGB();
            // The shadow is the blended text color with each RGB channel quartered but its alpha
            // kept, e.g. red 200 becomes 50.
            outlineColor = new Color(red / 4, green / 4, blue / 4, alpha).getRGB();
        } else {
            // lerp end
            borderColor = pressed ? color2 : color1;
            countColor = pressed
                    ? Launcher.getInstance().modules.keystrokes.clickAccentColor.getColor()
                    : Launcher.getInstance().modules.keystrokes.clickTextColor.getColor();
            // After the fade the channels are unpacked from the packed int and quartered; the
            // three-argument Color is fully opaque, so the alpha of color1 or color2 is dropped
            // here.
            outlineColor = pressed
                    ? new Color(((color2 >> 16) &  0xFF) / 4,
                    ((color2 >> 8) &  0xFF) / 4,
                    (color2 & 0xFF) / 4).getRGB()
                    : new Color(((color1 >> 16) & 0xFF) / 4,
                    ((color1 >> 8) &  0xFF) / 4,
                    (color1 & 0xFF) / 4).getRGB();
        }

        int alphaColor;
        // The outline fade setting is the fade time for the border color.
        float f3 = (Float) Launcher.getInstance().modules.keystrokes.outlineFadeSetting.content;

        // The outline has its own fade length, so it can finish before or after the fill and text.
        if (System.currentTimeMillis() - animationStartTime < f3) {
            float percentage = (float) (System.currentTimeMillis() - animationStartTime) / f3;
            int red = (int) Math.abs(percentage * endTextColor.getRed() + (1f - percentage) * startAlphaColor.getRed());
            int green = (int) Math.abs(percentage * endTextColor.getGreen() + (1f - percentage) * startAlphaColor.getGreen());
            int blue = (int) Math.abs(percentage * endTextColor.getBlue() + (1f - percentage) * startAlphaColor.getBlue());
            int alpha = (int) Math.abs(percentage * endTextColor.getAlpha() + (1f - percentage) * startAlphaColor.getAlpha());

            alphaColor = new Color(red, green, blue, alpha).getRGB();
        } else {
            alphaColor = pressed ? color6 : color5;
        }

        // fill button in
        if ((Boolean) Launcher.getInstance().modules.keystrokes.backgroundSetting.content) {
            // The fill covers exactly the key's width and height from its top-left corner.
            Draw.drawRect(x, y, x + width, y + height, fillColor);
        }
        // draw outlined box
        if ((Boolean) Launcher.getInstance().modules.keystrokes.outlineSetting.content) {
            float f4 = (Float) Launcher.getInstance().modules.keystrokes.outlineWidthSetting.content;
            // The outline is pushed outward by its thickness on every side, so it frames the fill
            // rather than overlapping it.
            Draw.drawOutline(x - f4, y - f4, x + width + f4, y + height + f4, f4, alphaColor);
        }

        // draw highlight normal or outlined
        if (keyCode == client.settings.jumpBinding.keyCode
                && (Boolean) Launcher.getInstance().modules.keystrokes.spaceBarLineSetting.content) {
            // calc line y
            float y1 = (Boolean) Launcher.getInstance().modules.keystrokes.spaceBarLineStyleSetting.content
                    ? height / 2f - (Float) Launcher.getInstance().modules.keystrokes.spaceBarLineThicknessSetting.content / 2f : 3;
            // The bar's half-width is width / (12 - widthSetting): width 60 with setting 6 gives
            // 10, so the bar spans 20 pixels around the center. Its y is either centered by
            // thickness or a fixed 3 pixels down.
            if (hover) {
                // draw offset shadow box
                Draw.drawRect(x + width / 2f - width / (12 - (Float) Launcher.getInstance().modules.keystrokes.spaceBarLineWidthSetting.content) + 1,
                        y + y1 + 1,
                        x + width / 2f + width / (12 - (Float) Launcher.getInstance().modules.keystrokes.spaceBarLineWidthSetting.content) + 1,
                        y + y1 + 1 + (Float) Launcher.getInstance().modules.keystrokes.spaceBarLineThicknessSetting.content, outlineColor);
            }
            // draw normal box
            Draw.drawRect(x + width / 2f - width / (12 - (Float) Launcher.getInstance().modules.keystrokes.spaceBarLineWidthSetting.content),
                    y + y1,
                    x + width / 2f + width / (12 - (Float) Launcher.getInstance().modules.keystrokes.spaceBarLineWidthSetting.content),
                    y + y1 + (Float) Launcher.getInstance().modules.keystrokes.spaceBarLineThicknessSetting.content, borderColor);
        } else {
            // draw label
            GL11.glEnable(GL11.GL_BLEND);

            // centered label position
            float centeredX = x + width / 2f - client.fontRenderer.getStringWidth(text) / 2 + 0.26f;
            // The small fractional offsets apply only without text shadow; with shadow enabled
            // they become 0 and 1.
            float centeredY = y + height / 2f - client.fontRenderer.FONT_HEIGHT / 2 + 0.65f;

            if ((Boolean) Launcher.getInstance().modules.keystrokes.textShadowSetting.content) {
                centeredX = x + width / 2f - client.fontRenderer.getStringWidth(text) / 2;
                centeredY = y + height / 2f - client.fontRenderer.FONT_HEIGHT / 2 + 1;

            }

            float fontSize = (Float) Launcher.getInstance().modules.keystrokes.keySizeSetting.content;
            // These flags pick the left or right click mode setting as labelName; any other key
            // uses a fixed table entry, which disables both count branches.
            boolean worldSelected = keyCode == client.settings.attackBinding.keyCode;
            boolean serverSelected = keyCode == client.settings.useBinding.keyCode;

            float scaleFactor = 0.6666f;
            String labelName = worldSelected
                    ? (String) Launcher.getInstance().modules.keystrokes.leftClickModeSetting.content
                    : serverSelected
                    ? (String) Launcher.getInstance().modules.keystrokes.rightClickModeSetting.content
                    : StringTable.values[29];

            if (worldSelected || serverSelected) {
                // draw list size under world/server
                if (fontSize > 14 && labelName.equals(TextTable.values[45])) {
                    // start scale
                    GL11.glPushMatrix();
                    // Coordinates passed while scaled are divided by scaleFactor so they land at
                    // the intended unscaled spot: x1 = 60 becomes 90 in the shrunken space and is
                    // drawn at 60 on screen.
                    GL11.glScalef(scaleFactor, scaleFactor, 0f);
                    // The count sits 6 pixels below the label's centered y; the label itself is
                    // moved up at the end of this branch.
                    float y1 = y + height / 2f - client.fontRenderer.FONT_HEIGHT / 2 + 6;
                    // The left-click count is the default and is replaced by the right-click count
                    // when the label text equals table entry 98.
                    String secondParamName = Launcher.getInstance().modules.keystrokes.leftClickTimes.size()
                            + TextTable.values[88];
                    if (text.equals(TextTable.values[98])) {
                        secondParamName = Launcher.getInstance().modules.keystrokes.rightClickTimes.size()
                                + TextTable.values[88];
                    }
                    // The text width is multiplied by the scale so that centering uses the width
                    // it will have on screen.
                    float x1 = (x + width / 2f) - client.fontRenderer.getStringWidth(secondParamName) / 2f * scaleFactor;
                    // draw number
                    client.fontRenderer.drawString(secondParamName,
                            x1 / scaleFactor,
                            y1 / scaleFactor,
                            countColor, hover);
                    // stop scale
                    GL11.glScalef(1f, 1f, 0f);
                    GL11.glPopMatrix();
                    // The main label is raised 3 pixels to make room for the count drawn beneath
                    // it.
                    centeredY = y + height / 2f - client.fontRenderer.FONT_HEIGHT / 2 - 3;
                } else if (labelName.equals(TextTable.values[44])) {
                    // start scale
                    GL11.glPushMatrix();
                    // In this mode the count replaces the label text when at least one click is
                    // recorded, and this branch draws it, so the final drawString is skipped.
                    scaleFactor = 1f;
                    GL11.glScalef(scaleFactor, scaleFactor, 0f);
                    String leaderTxt = text;
                    String append = TextTable.values[88];
                    // Below size 15 the count is drawn with no suffix.
                    if (fontSize < 15) {
                        append = StringTable.values[29];
                    }
                    // Shrinking happens only above size 15 and only when a count replaces the
                    // text; otherwise the scale stays 1.
                    if (worldSelected
                            && Launcher.getInstance().modules.keystrokes.leftClickTimes.size() > 0) {
                        leaderTxt = Launcher.getInstance().modules.keystrokes.leftClickTimes.size()
                                + append;
                        if (fontSize > 15) {
                            scaleFactor = 0.6666f;
                            GL11.glScalef(scaleFactor, scaleFactor, 0f);
                        }
                    }
                    if (serverSelected
                            && Launcher.getInstance().modules.keystrokes.rightClickTimes.size() > 0) {
                        leaderTxt = Launcher.getInstance().modules.keystrokes.rightClickTimes.size()
                                + append;
                        if (fontSize > 15) {
                            scaleFactor = 0.6666f;
                            GL11.glScalef(scaleFactor, scaleFactor, 0f);
                        }
                    }

                    // Centering is redone for leaderTxt, which may differ in width from the label
                    // text.
                    centeredX = x + width / 2f - client.fontRenderer.getStringWidth(leaderTxt) / 2f * scaleFactor + 0.26f;
                    // A replaced, shrunk count is nudged one extra pixel down compared with plain
                    // text.
                    centeredY = y + height / 2f - client.fontRenderer.FONT_HEIGHT / 2 + (fontSize > 15 && !leaderTxt.equals(text) ? 1.65f : 0.65f);

                    if ((Boolean) Launcher.getInstance().modules.keystrokes.textShadowSetting.content) {
                        centeredX = x + width / 2f - client.fontRenderer.getStringWidth(leaderTxt) / 2f * scaleFactor;
                        centeredY = y + height / 2f - client.fontRenderer.FONT_HEIGHT / 2 + (fontSize > 15 && !leaderTxt.equals(text) ? 2 : 1);
                    }
                    // draw number
                    client.fontRenderer.drawString(leaderTxt,
                            centeredX / scaleFactor,
                            centeredY / scaleFactor,
                            borderColor, hover);
                    // stop scale
                    GL11.glScalef(1f, 1f, 0f);
                    GL11.glPopMatrix();
                }
            }
            // Every mode but the count-replacing one draws the label text here, using the centered
            // position set above.
            if (!labelName.equals(TextTable.values[44])) {
                // draw text
                client.fontRenderer.drawString(text,
                        centeredX,
                        centeredY,
                        borderColor, hover);
            }
            // Blending is turned off again, so it stays on only around the text drawing.
            GL11.glDisable(GL11.GL_BLEND);
        }
    }

    /**
     * Only the label, key code and size are set; the color fields stay null until the first press
     * transition fills them.
     */
    public KeyBox(String string, int keyCode, float width, float height) {
        this.text = string;
        this.keyCode = keyCode;
        this.width = width;
        this.height = height;
    }
}
