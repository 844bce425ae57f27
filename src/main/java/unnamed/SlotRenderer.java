/*
 * Draws the scrolling list of saved entries on the owning screen and handles clicks on it, with
 * rows 36 pixels tall. It reads the entry list, the selection and the buttons through the screen's
 * static accessors. A click stores the selection and enables four action buttons only when the
 * index is in range. A double click on a valid row asks the screen to open it, and each row draws
 * a title, a name-and-date line and a status line.
 */
package unnamed;

import java.util.Date;

public final class SlotRenderer extends ScrollableList3 {
    private MultiplayerScreen container;
    private TextLabel layout;
    private ProfileSample textRenderer2;
    private StorageHelper tooltipHelper;
    private Model stackInfo;

    @Override
    public final int getSlotCount() {
        return MultiplayerScreen.getPages(this.container).size();
    }

    @Override
    public final int getContentHeight() {
        return MultiplayerScreen.getPages(this.container).size() * 36;
    }

    public SlotRenderer(MultiplayerScreen screen) {
        // The list area runs from y 32 down to 64 pixels above the screen bottom, with 36-pixel
        // slots.
        super(screen.game, screen.width, screen.height, 32, screen.height - 64, 36);
        this.container = screen;
    }

    @Override
    public final boolean isSelected(int index) {
        return index == MultiplayerScreen.getSelectedIndex(this.container) ? true : false;
    }

    @Override
    public final void slotClicked(int index, boolean doubleClick, int mouseX, int mouseY) {
        MultiplayerScreen.setSelectedIndex(this.container, index);
        // Checked after storing, so an index such as -1 or the slot count disables all four
        // buttons.
        boolean inRange = MultiplayerScreen.getSelectedIndex(this.container) >= 0
                && MultiplayerScreen.getSelectedIndex(this.container) < this.getSlotCount();
        MenuButton button = MultiplayerScreen.getDoneButton(this.container);
        button.enabled = inRange;
        button = MultiplayerScreen.getSignButton(this.container);
        button.enabled = inRange;
        button = MultiplayerScreen.getFinalizeButton(this.container);
        button.enabled = inRange;
        button = MultiplayerScreen.getAggressive(this.container);
        button.enabled = inRange;
        if(doubleClick && inRange) {
            this.container.joinServer(index);
        }
    }

    @Override
    public final void updateEntries() {
        this.container.redrawScreen();
    }

    @Override
    public final void drawSlot(int index, int x, int y, int slotHeight, Tessellator tessellator, int mouseX, int mouseY) {
        Object entry = MultiplayerScreen.getPages(this.container).get(index);
        String title = ((FileEntry)entry).displayName;
        // An untitled entry shows the status text, a separator and a one-based number, e.g. index
        // 0 shows 1.
        if(title == null || TextUtil2.isEmpty(title)) {
            StringBuilder builder = new StringBuilder();
            builder.append(MultiplayerScreen.getStatusText(this.container));
            builder.append(ListStrings.values[123]);
            builder.append(index + 1);
            title = builder.toString();
        }

        StringBuilder details = new StringBuilder();
        details.append(((FileEntry)entry).fileName);
        details.append(ListStrings.values[940]);
        // lastPlayed is read as milliseconds since the epoch and formatted with the screen's date
        // format.
        details.append(MultiplayerScreen.getDateFormat(this.container).format(new Date(((FileEntry)entry).lastPlayed)));
        String detailLine = details.toString();
        detailLine = detailLine + ListStrings.values[23];
        String suffix = ListStrings.values[29];
        String status;
        // An entry needing conversion shows only the conversion notice; otherwise the game-type
        // label indexed by its id, replaced whole when hardcore, with a cheats note appended.
        if(((FileEntry)entry).requiresConversion) {
            status = MultiplayerScreen.getMotionZ(this.container) + ListStrings.values[123] + suffix;
        } else {
            status = MultiplayerScreen.getInfoLines(this.container)[((FileEntry)entry).gameType.id];
            if(((FileEntry)entry).hardcore) {
                status = FallbackStrings.highlightPrefix + UpdateInfo.translate(TranslationKeys.values[696], new Object[0]) + FallbackStrings.highlightSuffix;
            }

            if(((FileEntry)entry).cheatsEnabled) {
                status = status + ListStrings.values[291] + UpdateInfo.translate(TranslationKeys.values[697], new Object[0]);
            }
        }

        // 16777215 is white (0xFFFFFF) for the title; 8421504 is gray (0x808080) for the two lines
        // below, which sit 11 and 21 pixels down.
        MultiplayerScreen.drawString(this.container.fontRenderer, title, x + 2, y + 1, 16777215);
        MultiplayerScreen.drawString(this.container.fontRenderer, detailLine, x + 2, y + 12, 8421504);
        MultiplayerScreen.drawString(this.container.fontRenderer, status, x + 2, y + 12 + 10, 8421504);
    }
}
