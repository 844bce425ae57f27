/*
 * Draws and handles one row for a ConfigEntry3: a colored square with a head texture, the entry's
 * value as a title, and clickable labels below it. An enabled entry shows one label zone, and a
 * disabled entry shows two zones side by side. render and mouseClicked test the same rectangles,
 * so the highlighted label is the one a click hits. A hit sends a StringFlagPacket carrying the
 * entry name and adds this widget to the desktop taskbar entries.
 */
package unnamed;

import org.lwjgl.opengl.GL11;

public final class ToggleButtonWidget extends AbstractWidget {

    private Tag line;

    public ConfigEntry3 screen;

    public ToggleButtonWidget(ConfigEntry3 widget) {
        screen = widget;
    }

    @Override
    public final boolean mouseClicked(float mouseX, float mouseY, int typed, boolean clickType) {
        // Only acts when clickType is true; otherwise the click is refused before the base class
        // sees it.
        if (!clickType) {
            return false;
        }
        byte paused;
        // Enabled entries have one zone spanning x+24 to x+84, and a hit there sends the flag
        // false.
        if (screen.enabled) {
            paused = ((mouseX > (this.x + 24)) && (mouseX < (this.x + 84)) && (mouseY < (this.y + this.height)) && (mouseY > (this.y + 10)) && clickType) ? (byte) 1 : 0;

            if (paused != 0) {
                this.client.blockPos.addParticle(Particle3.createScaled(new ResourceLocation(StringTable2.stringTable[440]), 1f));
                Launcher.getInstance().socketClient.send(new StringFlagPacket(false, screen.name));
                DesktopScreen.getInstance().taskbar.entries.add(this);
            }
        } else {
            // Disabled entries split the row at x+52. With x = 100, mouseX 130 hits the left zone
            // (flag true), 160 hits the right zone (flag false), and exactly 152 hits neither,
            // since both bounds are strict.
            paused = ((mouseX > (this.x + 24)) && (mouseX < (this.x + 52)) && (mouseY < (this.y + this.height)) && (mouseY > (this.y + 10)) && clickType) ? (byte) 1 : 0;
            byte deltaX = ((mouseX > (this.x + 52)) && (mouseX < (this.x + 84)) && (mouseY < (this.y + this.height)) && (mouseY > (this.y + 10)) && clickType) ? (byte) 1 : 0;
            if (paused != 0) {
                this.client.blockPos.addParticle(Particle3.createScaled(new ResourceLocation(StringTable2.stringTable[440]), 1f));
                Launcher.getInstance().socketClient.send(new StringFlagPacket(true, screen.name));
                DesktopScreen.getInstance().taskbar.entries.add(this);
            } else if (deltaX != 0) {
                this.client.blockPos.addParticle(Particle3.createScaled(new ResourceLocation(StringTable2.stringTable[440]), 1f));
                Launcher.getInstance().socketClient.send(new StringFlagPacket(false, screen.name));
                DesktopScreen.getInstance().taskbar.entries.add(this);
            }
        }

        // Reached whether or not a zone was hit, so the base class still processes every accepted
        // click.
        return super.mouseClicked(mouseX, mouseY, typed, clickType);
    }

    @Override
    public final void render(float mouseX, float mouseY, boolean hovered) {
        // The background is drawn only when hovered is set and the pointer also lies inside the
        // widget bounds.
        if (hovered && this.isMouseOver(mouseX, mouseY)) {
            Gui.drawRect(this.x, this.y, this.x + this.width, this.y + this.height, 0xFF2E2E2E);
        }

        GL11.glPushMatrix();
        // Half-pixel separator lines just above and below the row.
        Gui.drawRect(this.x, this.y - 0.5F, this.x
                + this.width, this.y, 0xAF151515);
        Gui.drawRect(this.x, this.y + this.height, this.x
                + this.width, this.y + this.height + 0.5F, 0xAF151515);
        Gui.drawRect(this.x + 4, this.y + 3, this.x + 20, this.y + 19, 0xFF00759E);
        Launcher.getInstance().fontRenderer.drawString(screen.value, this.x + 24, this.y + 2, -1);

        if ((screen).enabled) {
            // Same rectangle as the click test, so the label brightens from alpha 0x7F to 0xFF
            // exactly where a click would land.
            byte x = (byte) (((mouseX > (this.x + 24)) && (mouseX < (this.x + 84)) && (mouseY < (this.y + this.height)) && (mouseY > (this.y + 10)) && hovered) ? 1 : 0);

            Launcher.getInstance().fontRenderer.drawString(UpdateInfo.translate(StringTable4.stringTable[313]).toUpperCase(), this.x + 24, this.y + 11, x != 0 ? 0xFFFF3333 : 0x7FFF3333);
        } else {
            byte x = (byte) (((mouseX > (this.x + 24)) && (mouseX < (this.x + 52)) && (mouseY < (this.y + this.height)) && (mouseY > (this.y + 10)) && hovered) ? 1 : 0);
            byte deltaX = (byte) (((mouseX > (this.x + 52)) && (mouseX < (this.x + 84)) && (mouseY < (this.y + this.height)) && (mouseY > (this.y + 10)) && hovered) ? 1 : 0);

            // The two labels start at x+24 and x+56, inside the left and right click zones.
            Launcher.getInstance().fontRenderer.drawString(MessageTable.strings[992], this.x + 24, this.y + 11, x != 0 ? 0xFF33FF33 : 0x7F33FF33);
            Launcher.getInstance().fontRenderer.drawString(MessageTable.strings[993], this.x + 56, this.y + 11, deltaX != 0 ? 0xFFFF3333 : 0x7FFF3333);
        }

        // Resets the color to opaque white so the head texture is not tinted by earlier draw
        // state.
        GL11.glColor4f(1F, 1F, 1F, 1F);

        ResourceLocation icon = Launcher.getInstance().getHeadTexture(ChatFormat.format((screen).value));
        Draw.drawTexture(icon, 7.0F, this.x + 5, this.y + 4);

        // Pairs with the push at the start of render.
        GL11.glPopMatrix();
    }

    private static byte[] encodedBytes;

    static {
        byte[] bytes = new byte[]{107, -20, -16, 107, 16, 12, 30, 82, -34, -44, -106, 14, 91, -126, 45, -85, -63, 42, 106, -17, 19, 94, -92, -48, 91, 77, 116, -15, -116, 20, 36, -123};
    }
}
