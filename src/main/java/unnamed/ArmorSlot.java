package unnamed;

/**
 * One module's tile in the module grid (ChildListWidget): the module's name, and a switch along
 * the bottom edge that turns the module on or off. A click above the switch opens the module's
 * settings in parentList, the editor's settings panel.
 */
public final class ArmorSlot extends ButtonBase {
    public ScrollBarWidget parentList;
    public final Widget2 module;
    private final ChildListWidget list;

    public ArmorSlot(ChildListWidget list, Widget2 module, float scale) {
        super(scale);
        this.list = list;
        this.module = module;
        this.offsetX = list.scrollOffset;
    }

    @Override
    public final void render(int mouseX, int mouseY, float partialTicks) {
        // The tile follows the grid's scrolling like the other rows of a scroll list.
        this.offsetX = this.list.scrollOffset;
        boolean light = ClientSettings.interfaceCompact.isEnabled();
        Draw.drawRect(this.x, this.y, this.x + this.width, this.y + this.height, light ? Colors.activeColor : Colors.inactiveColor);
        if (this.contains(mouseX, mouseY)) {
            // A light veil over the tile under the mouse.
            Draw.drawRect(this.x, this.y, this.x + this.width, this.y + this.height, 0x20FFFFFF);
        }
        FontRenderer4 font = Launcher.getInstance().fontRenderer;
        String title = this.module.title.toUpperCase();
        font.drawString(title, this.x + (this.width - font.getStringWidth(title)) / 2.0F, this.y + 4.0F, light ? Colors.highlightColor : Colors.shadowColor);
        // The switch: green while the module is on, red while it is off.
        Draw.drawRect(this.x + 2, this.y + this.height - 14, this.x + this.width - 2, this.y + this.height - 2, this.module.isEnabled() ? 0xFF2BA836 : 0xFFAA0000);
    }

    @Override
    public final void mouseClicked(int mouseX, int mouseY, int mouseButton) {
        GameClient.getInstance().soundHandler.playSound(Particle3.createScaled(new ResourceLocation(LocalizedStrings.strings[440]), 1.0F));
        if (mouseY > (this.y + this.height - 14 + this.offsetX) * this.scale) {
            this.module.setEnabled(!this.module.isEnabled());
        } else if (this.parentList != null) {
            this.parentList.drawContent(this.module);
            EditorScreen.instance.draggingSlot = this.parentList;
        }
    }
}
