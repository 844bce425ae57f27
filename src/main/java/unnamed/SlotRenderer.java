package unnamed;

import java.util.Date;

public final class SlotRenderer extends ScrollableList3 {
    private SlotListScreen container;
    private TextLabel layout;
    private ProfileSample textRenderer2;
    private StorageHelper tooltipHelper;
    private Model stackInfo;

    @Override
    public final int getSlotCount() {
        return SlotListScreen.getEntries(this.container).size();
    }

    @Override
    public final int getContentHeight() {
        // Must use the same 36 slot height passed to super; five entries give 180.
        return SlotListScreen.getEntries(this.container).size() * 36;
    }

    public SlotRenderer(SlotListScreen screen) {
        // The list spans from 32 down to 64 above the screen bottom, and each slot is 36 pixels
        // tall.
        super(screen.client, screen.width, screen.height, 32, screen.height - 64, 36);
        this.container = screen;
    }

    @Override
    public final boolean isSelected(int index) {
        return index == SlotListScreen.getSelectedIndex(this.container) ? true : false;
    }

    @Override
    public final void slotClicked(int index, boolean doubleClick, int mouseX, int mouseY) {
        SlotListScreen.setSelectedIndex(this.container, index);
        // The selection is stored before it is checked, so an out-of-range index still becomes the
        // selection but disables all four buttons and blocks opening on double-click.
        boolean inRange = SlotListScreen.getSelectedIndex(this.container) >= 0
                && SlotListScreen.getSelectedIndex(this.container) < this.getSlotCount();
        ButtonWidget button = SlotListScreen.getPrimaryButton(this.container);
        button.enabled = inRange;
        button = SlotListScreen.getSecondaryButton(this.container);
        button.enabled = inRange;
        button = SlotListScreen.getTertiaryButton(this.container);
        button.enabled = inRange;
        button = SlotListScreen.getQuaternaryButton(this.container);
        button.enabled = inRange;
        if(doubleClick && inRange) {
            this.container.openEntry(index);
        }
    }

    @Override
    public final void updateEntries() {
        this.container.drawScreenBackground();
    }

    @Override
    public final void drawSlot(int index, int x, int y, int slotHeight, Tessellator tessellator, int mouseX, int mouseY) {
        Object entry = SlotListScreen.getEntries(this.container).get(index);
        String title = ((SaveEntry)entry).title;
        // A null or empty title falls back to the default name plus the 1-based index, so the
        // third entry gets 3.
        if(title == null || TextUtil.isEmpty(title)) {
            StringBuilder builder = new StringBuilder();
            builder.append(SlotListScreen.getDefaultName(this.container));
            builder.append(ListStrings.values[123]);
            builder.append(index + 1);
            title = builder.toString();
        }

        StringBuilder details = new StringBuilder();
        details.append(((SaveEntry)entry).fileName);
        details.append(ListStrings.values[940]);
        details.append(SlotListScreen.getDateFormat(this.container).format(new Date(((SaveEntry)entry).lastPlayed)));
        String detailLine = details.toString();
        detailLine = detailLine + ListStrings.values[23];
        String suffix = ListStrings.values[29];
        String status;
        if(((SaveEntry)entry).usesAlternateLabel) {
            status = SlotListScreen.getAlternateLabel(this.container) + ListStrings.values[123] + suffix;
        } else {
            // The mode id indexes the names array directly; an id outside the array throws.
            status = SlotListScreen.getModeNames(this.container)[((SaveEntry)entry).mode.id];
            // Highlighting replaces the mode name outright, while annotation appends to whichever
            // status is already set.
            if(((SaveEntry)entry).highlighted) {
                status = FallbackStrings.highlightPrefix + Translator.format(TranslationKeys.values[696], new Object[0]) + FallbackStrings.highlightSuffix;
            }

            if(((SaveEntry)entry).annotated) {
                status = status + ListStrings.values[291] + Translator.format(TranslationKeys.values[697], new Object[0]);
            }
        }

        // Rows are drawn at y+1, y+12 and y+22, inside the 36-pixel slot; 16777215 is 0xFFFFFF
        // white and 8421504 is 0x808080 gray.
        SlotListScreen.drawString(this.container.fontRenderer, title, x + 2, y + 1, 16777215);
        SlotListScreen.drawString(this.container.fontRenderer, detailLine, x + 2, y + 12, 8421504);
        SlotListScreen.drawString(this.container.fontRenderer, status, x + 2, y + 12 + 10, 8421504);
    }
}
