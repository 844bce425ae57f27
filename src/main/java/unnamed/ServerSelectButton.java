package unnamed;

/**
 * One row of the desktop's stream list: the stream's name, shaded while the pointer is over it. A
 * click on it makes the stream the chosen one and queues it to be loaded.
 */
public final class ServerSelectButton extends AbstractWidget {
    public ServerSelectionList2 list;
    public DataEntry entry;

    /** A string table (MenuScreen2 reads it); each slot holds its own name. */
    public static String[] values = new String[314];

    static {
        for (int i = 0; i < values.length; i++) {
            values[i] = "ServerSelectButton.values[" + i + "]";
        }
    }

    public ServerSelectButton(ServerSelectionList2 list, DataEntry entry) {
        this.list = list;
        this.entry = entry;
    }

    public final void setPosition(float x, float y, float width, float height) {
        this.setBounds(x, y, width, height);
    }

    public final void draw(float mouseX, float mouseY, boolean hovered) {
        boolean over = hovered && this.isMouseOver(mouseX, mouseY);
        boolean chosen = this.entry == this.launcher.serverConnection.initialEntry;

        if (over || chosen) {
            Gui.drawRect(this.x, this.y, this.x + this.width, this.y + this.height, chosen ? -13421773 : -14079703);
        }

        this.launcher.fontRenderer.drawString(this.entry.getName(), this.x + 4.0F, this.y + 6.0F, over ? -1 : -5460820);
    }

    @Override
    public final boolean mouseClicked(float mouseX, float mouseY, int button, boolean hovered) {
        if (!hovered || button != 0 || !this.isMouseOver(mouseX, mouseY)) {
            return false;
        }

        this.client.soundHandler.playSound(Particle3.createScaled(new ResourceLocation(LocalizedStrings.STRINGS[440]), 1.0F));
        GameBootstrap streams = this.launcher.serverConnection;
        streams.initialEntry = this.entry;
        streams.loader.submit(this.entry);
        return true;
    }
}
