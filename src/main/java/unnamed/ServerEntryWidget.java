package unnamed;

/**
 * One friend in the desktop screen's start menu: a square in the friend's status colour, the
 * friend's name (tag) and, under it, the status line; relative tells whether the friend is
 * online. Clicking it opens the conversation window for that friend.
 */
public final class ServerEntryWidget extends AbstractWidget {

    public TimeLabel entry;

    public ServerEntryWidget(TimeLabel entry) {
        this.entry = entry;
    }

    @Override
    public final void render(float mouseX, float mouseY, boolean hovered) {
        if (hovered && this.isMouseOver(mouseX, mouseY)) {
            Gui.drawRect(this.x, this.y, this.x + this.width, this.y + this.height, 0xFF2E2E2E);
        }

        // Friends who are not online get the grey square, whatever status they last had.
        Gui.drawRect(this.x + 4, this.y + 3, this.x + 20, this.y + 19, this.entry.relative ? TimeLabel.colorFor(this.entry.level) : -13158601);
        Launcher.getInstance().fontRenderer.drawString(this.entry.tag, this.x + 24, this.y + 2, -1);
        Launcher.getInstance().fontRenderer.drawString(this.entry.format(), this.x + 24, this.y + 11, 0x7FFFFFFF);
    }

    public final void draw(float mouseX, float mouseY, boolean hovered) {
        this.render(mouseX, mouseY, hovered);
    }

    /**
     * Only an unobstructed left click on the row opens the window; the window is placed like the
     * console window.
     */
    @Override
    public final boolean mouseClicked(float mouseX, float mouseY, int button, boolean hovered) {
        if (hovered && button == 0 && this.isMouseOver(mouseX, mouseY)) {
            this.client.soundHandler.playSound(Particle3.createScaled(new ResourceLocation(StringTable2.strings[440]), 1.0F));
            ServerListPanel panel = new ServerListPanel(this.entry);
            DesktopScreen.getInstance().addChildren(panel);
            panel.setBounds(60.0F, 30.0F, 300.0F, 145.0F);
            return true;
        }

        return false;
    }
}
