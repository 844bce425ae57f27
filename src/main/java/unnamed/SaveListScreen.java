/*
 * A screen that lists a parsed SpecParser's entries and lets the user delete one, open settings,
 * or return to a parent WorldCreateScreen. The constructor parses the given string into font.
 * initWidgets builds the labels, the list and six buttons, and onWidgetAdded reacts to button ids,
 * changing font's entries and the list selection. After each change, assignOffsets runs on the
 * parser and updateButtons recomputes button states from the selection index. Accepting writes the
 * parser's string form into the parent's worldName.
 */
package unnamed;

public class SaveListScreen extends GuiScreenHandler
{
    private DebugFrame stateHolder;
    private Draw scrollState;
    private ListSelection selectionState;
    private String screenTitle;
    private String titleText;
    private String subtitleText;
    private ItemSlotWidget2 scrollList;
    /**
     * Screen shown again by the accept and back buttons; only accept writes into it.
     */
    private WorldCreateScreen parentScreen;
    private static EmptyState sharedHolder;
    /**
     * Holds the entries the list shows; setFont replaces the whole parser.
     */
    public SpecParser font;
    private MenuButton deleteButton;
    private MenuButton doneButton;
    private MenuButton cancelButton;
    private ChunkBuilderThread toggleButton;
    private ArmSwingAnimator scrollPane;
    
    @Override
    public final void renderWidgets(final int x, final int y, final float width) {
        redrawScreen();
        this.scrollList.drawScreen(x, y);
        this.drawCenteredString(this.fontRenderer, this.screenTitle, this.width / 2, 8, 16777215);
        // Left edge for the column headings, 108 pixels left of centre; a width of 320 gives 52.
        final int centerX = this.width / 2 - 92 - 16;
        this.drawString(this.fontRenderer, this.titleText, centerX, 32, 16777215);
        // Right-aligns the subtitle so that it ends 215 pixels right of centerX; with a width of
        // 320 it ends at x 267.
        this.drawString(this.fontRenderer, this.subtitleText, centerX + 2 + 213 - this.fontRenderer.getStringWidth(this.subtitleText), 32, 16777215);
        super.renderWidgets(x, y, width);
    }
    
    public SaveListScreen(final WorldCreateScreen parent, final String font) {
        // This default parser is replaced at once by setFont below.
        this.font = SpecParser.createDefault();
        this.parentScreen = parent;
        this.setFont(font);
    }
    
    public final void updateButtons() {
        // Delete is enabled only when the selection is valid; done and cancel end up disabled
        // regardless.
        final boolean active = this.canSelect();
        this.deleteButton.enabled = active;
        this.doneButton.enabled = active;
        this.doneButton.enabled = false;
        this.cancelButton.enabled = false;
    }
    
    @Override
    public final void initWidgets() {
        // Clearing first keeps repeated calls from stacking duplicate buttons.
        this.widgets.clear();
        this.screenTitle = UpdateInfo.translate(ScreenStrings.strings[676], new Object[0]);
        this.titleText = UpdateInfo.translate(ScreenStrings.strings[677], new Object[0]);
        this.subtitleText = UpdateInfo.translate(ScreenStrings.strings[678], new Object[0]);
        this.scrollList = new ItemSlotWidget2(this);
        // Buttons 2 and 3 share the upper row with delete and are hidden below; ids 0 and 1 form
        // the bottom row, and id 5 sits on the right of the upper row.
        this.widgets.add(this.cancelButton = new MenuButton(2, this.width / 2 - 154, this.height - 52, 100, 20, UpdateInfo.translate(ScreenStrings.strings[679], new Object[0]) + ScreenStrings.strings[680]));
        this.widgets.add(this.doneButton = new MenuButton(3, this.width / 2 - 50, this.height - 52, 100, 20, UpdateInfo.translate(ScreenStrings.strings[681], new Object[0]) + ScreenStrings.strings[680]));
        this.widgets.add(this.deleteButton = new MenuButton(4, this.width / 2 - 155, this.height - 52, 150, 20, UpdateInfo.translate(ScreenStrings.strings[682], new Object[0])));
        this.widgets.add(new MenuButton(0, this.width / 2 - 155, this.height - 28, 150, 20, UpdateInfo.translate(GuiStrings.strings[821], new Object[0])));
        this.widgets.add(new MenuButton(5, this.width / 2 + 5, this.height - 52, 150, 20, UpdateInfo.translate(ScreenStrings.strings[683], new Object[0])));
        this.widgets.add(new MenuButton(1, this.width / 2 + 5, this.height - 28, 150, 20, UpdateInfo.translate(ConstantStringTable.stringTable[313], new Object[0])));
        final MenuButton doneButton = this.doneButton;
        final boolean b = false;
        this.cancelButton.visible = b;
        doneButton.visible = b;
        // Offsets and button states are refreshed so the new widgets match the current entries.
        this.font.assignOffsets();
        this.updateButtons();
    }
    
    public static EmptyState getSharedHolder() {
        return SaveListScreen.sharedHolder;
    }
    
    public static SpecParser getFont(final SaveListScreen font) {
        return font.font;
    }
    
    public static SpecParser getSpecParser(final SaveListScreen screen) {
        // Returns the same parser as getFont.
        return getFont(screen);
    }
    
    public final void setFont(final String font) {
        this.font = SpecParser.parse(font);
    }
    
    @Override
    public final void onWidgetAdded(final MenuButton button) {
        final SpecParser font = this.font;
        // list rows are shown in reverse order of the entries
        int n = font.entries.size() - this.scrollList.selectedIndex - 1;
        // n is computed before any check, so it may be out of range when nothing is selected; it
        // is used only under canSelect. With 5 entries and row 0 selected, entry 4 is removed.
        if (button.buttonId == 1) {
            GameClient.getInstance().displayScreen(this.parentScreen);
        }
        else if (button.buttonId == 0) {
            // Accept writes the parser's string form back before switching screens.
            this.parentScreen.worldName = this.font.toString();
            GameClient.getInstance().displayScreen(this.parentScreen);
        }
        else if (button.buttonId == 5) {
            GameClient.getInstance().displayScreen(new SettingsScreen3(this));
        }
        else if (button.buttonId == 4 && this.canSelect()) {
            final SpecParser font2 = this.font;
            font2.entries.remove(n);
            // Clamps the selection into the shorter list: 3 entries with row 2 selected become 2
            // entries with row 1, and removing the last entry leaves -1, which canSelect rejects.
            this.scrollList.selectedIndex = Math.min(this.scrollList.selectedIndex, this.font.entries.size() - 1);
        }
        final SpecParser font3 = this.font;
        // Runs after every button, including those that only switch screens.
        font3.assignOffsets();
        this.updateButtons();
    }
    
    private boolean canSelect() {
        final int n = this.scrollList.selectedIndex;
        final SpecParser font = this.font;
        // True only for an index inside the current entry list, so -1 and indexes left stale by a
        // removal fail.
        return n >= 0 && n < font.entries.size();
    }
    
    static {
        SaveListScreen.sharedHolder = new EmptyState();
    }
}
