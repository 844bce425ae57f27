package unnamed;

import org.lwjgl.opengl.GL11;

/**
 * The list of presets on the preset screen (SettingsScreen3): each row shows the preset's icon
 * item in a slot frame and its name. Clicking a row selects it and puts its preset string into the
 * screen's text field.
 */
public final class ScrollEntryWidget extends ScrollableList3 {
    private SettingsScreen3 screen;
    // -1 while no preset is selected.
    public int selectedIndex3 = -1;

    public ScrollEntryWidget(SettingsScreen3 screen) {
        super(screen.game, screen.width, screen.height, 80, screen.height - 37, 24);
        this.screen = screen;
    }

    @Override
    public final int getSlotCount() {
        return SettingsScreen3.entries().size();
    }

    @Override
    public final void slotClicked(int index, boolean doubleClick, int mouseX, int mouseY) {
        this.selectedIndex3 = index;
        this.screen.updateScrollState();
        SettingsScreen3.getParent(this.screen).setText(((LocatedResource)SettingsScreen3.entries().get(this.selectedIndex3)).namespace);
    }

    @Override
    public final boolean isSelected(int index) {
        return index == this.selectedIndex3;
    }

    @Override
    public final void drawSlot(int index, int x, int y, int slotHeight, Tessellator tessellator, int mouseX, int mouseY) {
        LocatedResource preset = (LocatedResource)SettingsScreen3.entries().get(index);
        this.drawIcon(x, y, preset.handler);
        this.screen.fontRenderer.drawString(preset.path, x + 18 + 5, y + 6, 16777215);
    }

    // The item sits two pixels into an 18 by 18 slot frame drawn one pixel in.
    private void drawIcon(int x, int y, Actor item) {
        this.drawFrame(x + 1, y + 1);
        GL11.glEnable(32826 /* GL_RESCALE_NORMAL */);
        LightingSetup.applyLightingPush();
        SettingsScreen3.getTextField().renderItemIntoGui(this.screen.fontRenderer, this.game.handler, new ItemStack2(item, 1, 0), x + 2, y + 2);
        LightingSetup.disableLighting();
        GL11.glDisable(32826 /* GL_RESCALE_NORMAL */);
    }

    // Texture coordinates are pixels scaled by 1/128, as in the statistics lists.
    private void drawFrame(int x, int y) {
        GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
        this.game.handler.bindTexture(Gui.backgroundTexture);
        Tessellator tessellator = Tessellator.instance;
        tessellator.startDrawing(7);
        tessellator.addVertexWithUV(x, y + 18, Gui.zLevel, 0.0F, 18 * 0.0078125F);
        tessellator.addVertexWithUV(x + 18, y + 18, Gui.zLevel, 18 * 0.0078125F, 18 * 0.0078125F);
        tessellator.addVertexWithUV(x + 18, y, Gui.zLevel, 18 * 0.0078125F, 0.0F);
        tessellator.addVertexWithUV(x, y, Gui.zLevel, 0.0F, 0.0F);
        tessellator.draw();
    }
}
