/*
 * Shows a scrolling list of the entries from the game's navigator, with 18-pixel rows inside a
 * 175-pixel band centred on the parent screen. Clicking a row makes it the screen's selectedEntry.
 * Clicking the icon at the row's right edge, or double-clicking, also calls onSelectionChanged.
 * Each row draws its label, a tooltip while its icon is hovered, and a 16x16 icon chosen by
 * whether the entry's order is in settings.neighbors. On construction the list scrolls to the
 * first id in settings.neighbors.
 */
package unnamed;

import org.lwjgl.input.Mouse;
import org.lwjgl.opengl.GL11;

public final class ScrollSelectList extends ScrollableSlotList {

    @Override
    public final void selectSlot(int slot, boolean doubleClick) {
        ItemStore list;
        list = entryList;
        final NamedValue6 entry = (NamedValue6) list.all().get(slot);
        final MainMenuScreen screen = parentScreen;
        screen.selectedEntry = entry;
        final int listLeft = parentScreen.width / 2 - listWidth / 2;
        final int padding = 4;
        final int rowWidth = listWidth;
        // The icon zone is the rightmost 20 pixels of the row, the 16-pixel icon plus the padding.
        if (mouseX >= listLeft + rowWidth - 16 - padding && mouseX <= listLeft + rowWidth) {
            MainMenuScreen guimodselectmods = parentScreen;
            guimodselectmods.onSelectionChanged();
        } else {
            if (doubleClick) {
                // Mouse.next() takes the next queued mouse event off the LWJGL queue before the
                // selection change is handled.
                Mouse.next();
                MainMenuScreen guimodselectmods = parentScreen;
                guimodselectmods.onSelectionChanged();
            }
        }
    }

    @Override
    public final void drawSlot(int slot, int slotTop) {
        final NamedValue6 entryModInfo = (NamedValue6) entryList.all().get(slot);
        if ((entryModInfo.label.equals(StringTable2.stringTable[329]))
                || (entryModInfo.label.equals(StringTable5.stringTable[628]))) {
            // the built string is never used
            new StringBuilder().append(StringTable5.stringTable[629]).append(entryModInfo.order)
                    .append(StringTable2.stringTable[578])
                    .append(GameClient.getInstance().theWorld.provider.getClass().getSimpleName())
                    .append(StringTable2.stringTable[23]);
        }
        // 16777215 is 0xFFFFFF, so the label is drawn in white, centred horizontally on the
        // screen.
        MainMenuScreen.drawString(parentScreen.fontRenderer, (entryModInfo.label), parentScreen.width / 2, slotTop + 3, 16777215);
        final int x = parentScreen.width / 2;
        final int x2 = x - listWidth / 2;
        final int x3 = listWidth;
        final int mouseX0 = mouseX;
        final int left = x2 + 4;
        if (mouseX0 >= left && mouseY >= slotTop && mouseX <= x2 + x3 + 4 && mouseY <= slotTop + slotHeight) {
            final String s;
            if (mouseX >= x2 + x3 - 16 - 4 && mouseX <= x2 + x3) {
                final Object text = parentScreen.settings.neighbors.contains(Integer.valueOf(entryModInfo.order)) ? Angles.translate(StringTable5.stringTable[630])
                        : Angles.translate(StringTable5.stringTable[631]);
                s = (String) text;
            } else {
                // A null tooltip is passed when the row is hovered but its icon is not.
                s = null;
            }
            MainMenuScreen.setTooltip(parentScreen, s);
        }
        GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
        GlTextureUtil.addLabel((StringTable2.stringTable[912]));
        // The texture's horizontal offset is 91 for entries in neighbors and 113 otherwise, at
        // vertical offset 222.
        Gui.drawTexturedRect(x2 + x3 - 16, slotTop - 2, parentScreen.settings.neighbors.contains(Integer.valueOf(entryModInfo.order)) ? 16 * 5 + 11 : 113, 222.0F, 16, 16);
    }

    @Override
    public final void drawOverlays(final int mouseX, final int mouseY, final int scrollUp, final int bottom) {
    }

    @Override
    public final int getContentHeight() {
        // Matches the 18-pixel slot height passed to the superclass.
        return getSize() * 18;
    }

    @Override
    public final int getSize() {
        return entryList.all().size();
    }

    private MainMenuScreen parentScreen;
    private BoneNode selectedEntry;
    private SyncData listDisplay;
    private ResourceLoader2 slotEntries;
    private OpCommand3 selectedIds;
    private RandomVariantPicker variantPicker;
    private ColorCache selectionRegion;
    private ItemStore entryList;

    public ScrollSelectList(MainMenuScreen par1GuiScreen) {
        // The top and bottom bounds sit 109 and 167 pixels below a sixth of the screen height; a
        // height of 240 gives 149 and 207.
        super(GameClient.getInstance(), par1GuiScreen.width, par1GuiScreen.height, par1GuiScreen.height / 6 + 123 - 14, par1GuiScreen.height / 6 + 164 + 3, 18);
        parentScreen = par1GuiScreen;
        int w = 175;
        // Sets listWidth before centring, so with a screen width of 320 the list starts at x 72.
        final int left = (parentScreen.width - (listWidth = w)) / 2;
        this.left = left;
        this.right = left + this.width;
        this.highlightSelected = false;
        this.showHeader = false;
        this.showBackground = false;
        entryList = parentScreen.game.getNavigator();
        // This relies on settings.neighbors holding at least one id. The list then scrolls so that
        // entry's row starts at the top.
        final int i = entryList.all().indexOf(entryList.get(parentScreen.settings.neighbors.first().intValue()));
        final int scr = i;
        // The scroll offset is the entry's row index times the row height; index 3 gives 54
        // pixels.
        final int scrollAmount = scr * slotHeight;
        this.scrollAmount += (float) scrollAmount;
        this.clampScroll();
        this.dragStartY = -2.0F;
    }

    @Override
    public final boolean isSelected(int i) {
        // Compares with the screen's selectedEntry through equals, so a null selection marks no
        // row.
        return ((NamedValue6) entryList.all().get(i)).equals(parentScreen.selectedEntry);
    }
}
