/*
 * Screen handler that hands most of its work to a DataWatcher owner. Widget setup refreshes the
 * owner before the superclass builds widgets, and each added widget is unwrapped from its
 * WrappedSlot and registered with the owner. Typed keys and widget rendering go to the owner,
 * while mouse drag, release and apply do nothing, and the remaining overrides just call the
 * superclass. The constructor replaces the widget list with a synchronized one, which
 * collectEntries reads back as owner-side delegates.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class EntryListOverlay extends GuiScreenHandler {
    public DataWatcher owner;

    @Override
    public final boolean isModal() {
        return super.isModal();
    }

    @Override
    public final void drawTooltipText(String string, int mouseX, int mouseY) {
        super.drawTooltipText(string, mouseX, mouseY);
    }

    public final void drawTextLine(String str, int x, int y, int color) {
        GuiScreenHandler.drawString(fontRenderer, str, x, y, color);
    }

    @Override
    public final void initWidgets() {
        // Refreshing before super.initWidgets means the owner is updated before any widgets are
        // created.
        this.owner.refresh();
        super.initWidgets();
    }

    @Override
    public final void onWidgetAdded(MenuButton widget) {
        // Every widget reaching here must be a WrappedSlot or the cast throws ClassCastException,
        // and only its delegate is given to the owner.
        this.owner.addWidget(((WrappedSlot) widget).delegate);
    }

    @Override
    public final void drawItemTooltip(ItemStack2 itemstack, int x, int y) {
        super.drawItemTooltip(itemstack, x, y);
    }

    private SpiderModel overlayAnchor;
    private TerrainLayerGenerator renderSettings;
    private LookupKey hoverState;
    private ClickHandler clickHandler;
    private SlotButton layoutParams;
    private Container tooltipModel;

    @Override
    public final void onClose() {
        super.onClose();
    }

    @Override
    public final void onTick() {
        super.onTick();
    }

    @Override
    public final void handleKeyboardInput() {
        super.handleKeyboardInput();
    }

    @Override
    public final void handleCharTyped(char typedCharacter, int keyCode) {
        // Only the key code is passed on; the typed character is dropped.
        this.owner.handleKey(keyCode);
    }

    @Override
    public final void handleMouseInput() {
        super.handleMouseInput();
    }

    @Override
    public final void onMouseDrag(int mouseX, int mouseY, int clickedMouseButton, long timeSinceLastClick) {
        //NOP
    }

    @Override
    public final void releaseWidgetPress(int mouseX, int mouseY, int state) {
        //NOP
    }

    @Override
    public final void apply(boolean accurateScrollbar, int recommend) {
    }

    @Override
    public final void redrawScreen() {
        super.redrawScreen();
    }

    public EntryListOverlay(DataWatcher inv) {
        this.owner = inv;
        // Replaces the inherited widget list with a synchronized ArrayList, which starts empty.
        this.widgets = Collections.synchronizedList(new ArrayList<>());
    }

    @Override
    public final void drawTooltipBox(final List lines, final int x, final int y) {
        super.drawTooltipBox(lines, x, y);
    }

    /**
     * Returns a new list sized to the widget count, holding each WrappedSlot's delegate in widget
     * order; an empty widget list gives an empty result.
     */
    public final List collectEntries() {
        List ret = new ArrayList(this.widgets.size());
        for(MenuButton widget : this.widgets) {
            WrappedSlot slot;
            ret.add((slot = (WrappedSlot)widget).delegate);
        }
        
        return ret;
    }

    @Override
    public final void renderWidgets(int mouseX, int mouseY, float partialTicks) {
        this.owner.render(mouseX, mouseY, partialTicks);
    }

    @Override
    public final void handleMousePress(int mouseX, int mouseY, int clickedMouseButton) {
        super.handleMousePress(mouseX, mouseY, clickedMouseButton);
    }
}
