/*
 * A screen for choosing one of a fixed set of presets or typing a spec string by hand, which is
 * then handed back to the save list screen. A static block builds the preset list once, and
 * addSection serializes each preset through SpecParser into a LocatedResource. initWidgets creates
 * the text field (seeded from saveScreen.font), the scroll list and two buttons, then syncs the
 * apply button through updateScrollState. Key and mouse input reach the text field before the base
 * class. Static accessors expose the text field, scroll widget, shared EmptyState and preset list
 * to other code.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.lwjgl.input.Keyboard;

public class SettingsScreen3 extends GuiScreenHandler {
    /**
     * A single instance shared by every screen, returned by getTextField.
     */
    private static EmptyState emptyState = new EmptyState();
    /** Reference to the Save List Screen */
    private SaveListScreen saveScreen;
    /**
     * canScroll reads its selectedIndex3 as an index into entries.
     */
    private ScrollEntryWidget scrollEntry;
    private TextField2 textField;
    private String hint;
    private String title;
    private String subtitle;
    /**
     * Button id 0, whose enabled flag updateScrollState sets from canScroll.
     */
    private MenuButton deleteButton;
    /**
     * Presets registered by addSection
     */
    private static List entries;

    static {
        // Must exist before the addSection calls below, since each one appends to it; their call
        // order fixes each preset's index in this list.
        entries = new ArrayList();
        addSection(GuiStrings.strings[604], Actor.wrap(Blocks.blockA), Biome.biome1, Arrays.asList(new String[]{SharedStrings.strings[774]}), new SpecEntry[]{new SpecEntry(1, Blocks.blockA), new SpecEntry(2, Blocks.blockB), new SpecEntry(1, Blocks.screenTitle)});
        addSection(GuiStrings.strings[605], Actor.wrap(Blocks.blockD), Biome.biome3, Arrays.asList(new String[]{FeatureStrings.strings[584], FeatureStrings.strings[590], FeatureStrings.strings[587], FeatureStrings.strings[586], FeatureStrings.strings[585]}), new SpecEntry[]{new SpecEntry(1, Blocks.blockA), new SpecEntry(5, Blocks.blockB), new SpecEntry(230, Blocks.blockD), new SpecEntry(1, Blocks.screenTitle)});
        addSection(GuiStrings.strings[606], Actor.wrap(Blocks.blockJ), Biome.biome1, Arrays.asList(new String[]{SharedStrings.strings[774], FeatureStrings.strings[584]}), new SpecEntry(90, Blocks.blockG), new SpecEntry(5, Blocks.blockE), new SpecEntry(5, Blocks.blockB), new SpecEntry(5, Blocks.blockD), new SpecEntry(1, Blocks.screenTitle));
        addSection(GuiStrings.strings[607], Actor.wrap(Blocks.blockK), Biome.biome1, Arrays.asList(new String[]{SharedStrings.strings[774], FeatureStrings.strings[584], FeatureStrings.strings[587], FeatureStrings.strings[586], FeatureStrings.strings[585], FeatureStrings.strings[590], FeatureStrings.strings[588], FeatureStrings.strings[589]}), new SpecEntry[]{new SpecEntry(1, Blocks.blockA), new SpecEntry(3, Blocks.blockB), new SpecEntry(59, Blocks.blockD), new SpecEntry(1, Blocks.screenTitle)});
        addSection(GuiStrings.strings[608], Actor.wrap(Blocks.blockI), Biome.biome12, Arrays.asList(new String[]{SharedStrings.strings[774], FeatureStrings.strings[584]}), new SpecEntry(1, Blocks.blockI), new SpecEntry(1, Blocks.blockA), new SpecEntry(3, Blocks.blockB), new SpecEntry(59, Blocks.blockD), new SpecEntry(1, Blocks.screenTitle));
        addSection(GuiStrings.strings[609], SymbolRegistry.feather, Biome.biome1, Arrays.asList(new String[]{SharedStrings.strings[774], FeatureStrings.strings[584]}), new SpecEntry[]{new SpecEntry(1, Blocks.blockA), new SpecEntry(3, Blocks.blockB), new SpecEntry(2, Blocks.blockH)});
        addSection(SharedStrings.strings[508], Actor.wrap(Blocks.blockE), Biome.biome2, Arrays.asList(new String[]{SharedStrings.strings[774], FeatureStrings.strings[584], FeatureStrings.strings[587], FeatureStrings.strings[586], FeatureStrings.strings[585], FeatureStrings.strings[590]}), new SpecEntry[]{new SpecEntry(8, Blocks.blockE), new SpecEntry(52, Blocks.blockF), new SpecEntry(3, Blocks.blockD), new SpecEntry(1, Blocks.screenTitle)});
        // Passing null for the option keys adds no empty sections to this preset's spec.
        addSection(GuiStrings.strings[610], SymbolRegistry.redstone, Biome.biome2, (List)null, new SpecEntry[]{new SpecEntry(52, Blocks.blockF), new SpecEntry(3, Blocks.blockD), new SpecEntry(1, Blocks.screenTitle)});
    }

    public SettingsScreen3(SaveListScreen saveScreen) {
        this.saveScreen = saveScreen;
    }

    /**
     * Initializes the GuiScreen.
     */
    @Override
    public final void initWidgets() {
        // Clearing first means repeated calls replace the buttons instead of stacking duplicates.
        widgets.clear();
        // Lets held keys repeat while typing in the field; onClose turns this off again.
        Keyboard.enableRepeatEvents(true);
        hint = UpdateInfo.translate(GuiStrings.strings[600], new Object[0]);
        title = UpdateInfo.translate(GuiStrings.strings[601], new Object[0]);
        subtitle = UpdateInfo.translate(GuiStrings.strings[602], new Object[0]);
        textField = new TextField2(fontRenderer, 50, 40, width - 100, 20);
        scrollEntry = new ScrollEntryWidget(this);
        textField.setMaxStringLength(1230);
        // Starts the field with the save screen's current value, so cancelling and reopening shows
        // what is already set.
        textField.setText(saveScreen.font.toString());
        // The two 150-wide buttons sit 155 left and 5 right of centre, 28 px above the bottom; for
        // width 400 that gives x=45 and x=205.
        widgets.add(deleteButton = new MenuButton(0, width / 2 - 155, height - 28, 150, 20, UpdateInfo.translate(GuiStrings.strings[603], new Object[0])));
        widgets.add(new MenuButton(1, width / 2 + 5, height - 28, 150, 20, UpdateInfo.translate(ConstantStringTable.stringTable[313], new Object[0])));
        // Must run after deleteButton is assigned, because updateScrollState writes to it; this
        // also makes the button state match the seeded text.
        updateScrollState();
    }

    /**
     * Adds a preset to the list.
     * @param title         name of the preset
     * @param prefix        icon shown for the preset
     * @param defaultBiome  biome stored in the preset
     * @param supers        option keys added as empty sections, or null
     * @param presets       entries of the preset, added in reverse order
     */
    private static void addSection(String title, Actor prefix, Biome defaultBiome, List supers, SpecEntry... presets) {
        SpecParser spec1;
        SpecParser spec = spec1 = new SpecParser();
        // Iterates backwards, so presets A, B, C are stored in spec1.entries as C, B, A.
        for (int i = presets.length - 1; i >= 0; --i) {
            spec1.entries.add(presets[i]);
        }
        // The spec's version field is filled with the biome's id.
        spec.version = defaultBiome.id;
        // Called only after all entries are in the list.
        spec.assignOffsets();
        if (supers != null) {
            for (Iterator iterator = supers.iterator(); iterator.hasNext();) {
                String superKey = (String)iterator.next();
                // Each key gets its own new empty map; a repeated key replaces the earlier map.
                spec.sections.put(superKey, new HashMap());
            }
        }
        // Stores the serialized spec string rather than the parser itself, together with the icon
        // and title.
        entries.add(new LocatedResource(prefix, title, spec.toString()));
    }

    /**
     * Passes a typed key to the text field first, and to the screen only if
     * the text field did not handle it.
     */
    @Override
    public final void handleCharTyped(char keyChar, int keyCode) {
        if (textField.textboxKeyTyped(keyChar, keyCode)) {
            return;
        }
        super.handleCharTyped(keyChar, keyCode);
    }

    @Override
    public final void handleMousePress(int mouseX, int mouseY, int keyCode) {
        // The text field sees every click first, and the base class still handles it afterwards.
        textField.mouseClicked(mouseX, mouseY, keyCode);
        super.handleMousePress(mouseX, mouseY, keyCode);
    }

    /**
     * Draws the screen and all the components in it.
     */
    @Override
    public final void renderWidgets(int mouseX, int mouseY, float partialTick) {
        // Draw order matters: background, list, labels, text box, then the base class's buttons on
        // top.
        redrawScreen();
        scrollEntry.drawScreen(mouseX, mouseY, partialTick);
        drawCenteredString(fontRenderer, hint, width / 2, 8, 16777215);
        drawString(fontRenderer, title, 50, 30, 0xA0A0A0);
        drawString(fontRenderer, subtitle, 50, 70, 0xA0A0A0);
        textField.drawTextBox();
        super.renderWidgets(mouseX, mouseY, partialTick);
    }

    /**
     * True when a preset is selected or the text field holds more than one character.
     */
    private boolean canScroll() {
        // && binds tighter than ||, so either a valid selection or text longer than one character
        // is enough. For example, "ab" with no selection (-1) returns true, while "a" alone
        // returns false. The range check ignores an index beyond the preset count.
        return scrollEntry.selectedIndex3 >= 0 && scrollEntry.selectedIndex3 < entries.size() || textField.text.length() > 1;
    }

    /**
     * Enables or disables the apply button depending on canScroll().
     */
    public final void updateScrollState() {
        final boolean enabled = canScroll();
        deleteButton.enabled = enabled;
    }

    /**
     * Called when a button is pressed.
     */
    @Override
    public final void onWidgetAdded(MenuButton button) {
        // Applies the text field's content, not the selected entry directly, and only when
        // canScroll allows it.
        if (button.buttonId == 0 && canScroll()) {
            saveScreen.setFont(textField.text);
            game.displayScreen(saveScreen);
        }
        else if (button.buttonId == 1) {
            game.displayScreen(saveScreen);
        }
    }

    /**
     * Disables keyboard repeat events.
     */
    @Override
    public final void onClose() {
        // Pairs with enabling repeat events in initWidgets.
        Keyboard.enableRepeatEvents(false);
    }

    @Override
    public final void onTick() {
        // Advances the field's cursor counter once per tick before the base tick.
        textField.updateCursorCounter();
        super.onTick();
    }

    /**
     * Static accessor that takes the screen instance and returns its text field.
     */
    public static TextField2 getParent(SettingsScreen3 gui) {
        return gui.textField;
    }

    public static EmptyState getTextField() {
        return SettingsScreen3.emptyState;
    }

    /**
     * Static accessor that takes the screen instance and returns its scroll list widget.
     */
    public static ScrollEntryWidget getScrollEntry(SettingsScreen3 gui) {
        return gui.scrollEntry;
    }

    /**
     * Returns the shared list itself, so changes made through it affect every screen.
     */
    public static List entries() {
        return entries;
    }
}
