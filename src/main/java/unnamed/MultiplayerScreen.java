/*
 * A screen that lists the entry names reported by the game's asset store, sorted, and draws them
 * with a SlotRenderer beneath a title and two rows of buttons. Each button acts on the entry at
 * selectedIndex: open it, delete it after a ConfirmScreen, rename it, or copy its settings into a
 * new WorldCreateScreen. Deletion works in two steps: onWidgetAdded sets awaitingResult and opens
 * the confirmation with this screen as its handler, and apply later removes the entry, reloads the
 * list and reactivates this screen. The static accessors let other classes read and change the
 * private fields, including the selection.
 */
package unnamed;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.List;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class MultiplayerScreen extends GuiScreenHandler implements ArgumentHandler {
    /**
     * Allocated with length 3 in the constructor, so the SURVIVAL, CREATIVE and ADVENTURE ids used
     * in initWidgets must be 0 to 2, or the assignments throw.
     */
    private String[] infoLines;
    private String motionZ;
    private static Logger logger = LogManager.getLogger();
    private DateFormat dateFormat = new SimpleDateFormat();
    private GuiScreenHandler parentScreen;
    private CrashReport crashReport;
    /**
     * Set by joinServer and never cleared in this class, so only the first join call can reach
     * connect.
     */
    private boolean pressed;
    /**
     * refreshEntries resets this to -1, so the handlers that read it need it set to a valid entry
     * index first, because pages.get(-1) throws.
     */
    private int selectedIndex;
    private MenuButton aggressive;
    private String statusText;
    /**
     * True only between opening the delete confirmation and the matching apply call; apply ignores
     * calls while it is false.
     */
    private boolean awaitingResult;
    private MenuButton finalizeButton;
    private SlotRenderer slotList;
    private CraftingTableBlock spriteBlock;
    private String screenTitle = AttributeStrings.strings[91];
    private MenuButton signButton;
    /**
     * Elements are cast to FileEntry on read, and Collections.sort orders them by their natural
     * ordering, so they must be mutually comparable.
     */
    private List pages;
    private MenuButton doneButton;

    public static MenuButton getFinalizeButton(MultiplayerScreen screen) {
        return screen.finalizeButton;
    }

    @Override
    public final void initWidgets() {
        this.screenTitle = UpdateInfo.translate(ElementStrings.strings[199]);

        // If the list cannot be loaded, the error is logged and a message screen replaces this
        // one, returning before any button or slotList is created.
        try {
            this.refreshEntries();
        } catch (ConfigException e) {
            logger.error(ElementStrings.strings[200], e);
            this.game.setActiveScreen(new MessageScreen(ElementStrings.strings[201], e.getMessage()));
            return;
        }

        this.statusText = UpdateInfo.translate(ElementStrings.strings[202]);
        this.motionZ = UpdateInfo.translate(ElementStrings.strings[203]);
        // Translated labels are stored by mode id for readers of getInfoLines.
        this.infoLines[FacingDirection.SURVIVAL.id] = UpdateInfo.translate(ElementStrings.strings[204]);
        this.infoLines[FacingDirection.CREATIVE.id] = UpdateInfo.translate(ElementStrings.strings[205]);
        this.infoLines[FacingDirection.ADVENTURE.id] = UpdateInfo.translate(ElementStrings.strings[206]);
        this.slotList = new SlotRenderer(this);
        // No button added below has id 4 or 5; onWidgetAdded forwards any id it does not handle to
        // slotList.handleKeyEvent.
        this.slotList.setUpDownKeys(4, 5);
        // Top row: two 150-wide buttons at width/2-154 and width/2+4. Bottom row: four 72-wide
        // buttons at offsets -154, -76, +4 and +82, with gaps of 6, 8 and 6. For a width of 320
        // they start at x 6, 84, 164 and 242.
        this.widgets.add(this.doneButton = new MenuButton(1, this.width / 2 - 154, this.height - 52, 150, 20, UpdateInfo.translate(ElementStrings.strings[207])));
        this.widgets.add(new MenuButton(3, this.width / 2 + 4, this.height - 52, 150, 20, UpdateInfo.translate(ElementStrings.strings[208])));
        this.widgets.add(this.signButton = new MenuButton(6, this.width / 2 - 154, this.height - 28, 72, 20, UpdateInfo.translate(ElementStrings.strings[209])));
        this.widgets.add(this.aggressive = new MenuButton(2, this.width / 2 - 76, this.height - 28, 72, 20, UpdateInfo.translate(ElementStrings.strings[210])));
        this.widgets.add(this.finalizeButton = new MenuButton(7, this.width / 2 + 4, this.height - 28, 72, 20, UpdateInfo.translate(ElementStrings.strings[211])));
        this.widgets.add(new MenuButton(0, this.width / 2 + 82, this.height - 28, 72, 20, UpdateInfo.translate(FallbackStrings.stringTable[313])));
        // Buttons 1, 2, 6 and 7 need a selected entry and start disabled, while create (3) and
        // back (0) stay enabled.
        this.doneButton.enabled = false;
        this.aggressive.enabled = false;
        this.signButton.enabled = false;
        this.finalizeButton.enabled = false;
    }

    public static String getStatusText(MultiplayerScreen screen) {
        return screen.statusText;
    }

    private String getEntryTitle(int index) {
        FileEntry entry = (FileEntry) this.pages.get(index);
        String title = entry.displayName;
        // The null test runs first so isEmpty never receives null. An unnamed entry at index 0
        // gets the translated label, a separator and "1", since numbering is one-based.
        if (title == null || MathHelper.isEmpty(title)) {
            title = UpdateInfo.translate(ElementStrings.strings[202]) + LocalizedStrings.strings[123] + (index + 1);
        }

        return title;
    }

    @Override
    public final void apply(boolean confirmed, int index) {
        if (this.awaitingResult) {
            this.awaitingResult = false;
            if (confirmed) {
                GameClient display = this.game;
                SoundEngine assets = display.assets;
                // The shared SoundEngine is cleaned up before the source at the confirmed index is
                // removed.
                assets.cleanup();
                assets.removeSource(this.getPath(index));

                // A reload failure is only logged, so pages keeps its old contents.
                try {
                    this.refreshEntries();
                } catch (ConfigException e) {
                    logger.error(ElementStrings.strings[200], e);
                }
            }

            // The screen is reactivated whether or not the deletion was confirmed.
            this.game.setActiveScreen(this);
        }
    }

    public static MenuButton getDoneButton(MultiplayerScreen screen) {
        return screen.doneButton;
    }

    public static String getMotionZ(MultiplayerScreen screen) {
        return screen.motionZ;
    }

    public static String[] getInfoLines(MultiplayerScreen screen) {
        return screen.infoLines;
    }

    private String getPath(int index) {
        FileEntry entry = (FileEntry) this.pages.get(index);
        return entry.fileName;
    }

    public static DateFormat getDateFormat(MultiplayerScreen screen) {
        return screen.dateFormat;
    }

    @Override
    public final void renderWidgets(int mouseX, int mouseY, float partialTicks) {
        this.slotList.drawScreen(mouseX, mouseY);
        // The title is drawn at y 20 in 16777215 (0xFFFFFF) after the list, and super draws the
        // buttons last, on top.
        this.drawCenteredString(this.fontRenderer, this.screenTitle, this.width / 2, 20, 16777215);
        super.renderWidgets(mouseX, mouseY, partialTicks);
    }

    private void refreshEntries() throws ConfigException {
        GameClient display = this.game;
        this.pages = display.assets.getSourceNames();
        Collections.sort(this.pages);
        // The list may have changed, so any earlier index could now point at a different entry.
        this.selectedIndex = -1;
    }

    /**
     * The index is passed to ConfirmScreen along with the handler. apply treats its index argument
     * as the entry to delete.
     */
    public static ConfirmScreen createConfirmScreen(ArgumentHandler handler, String title, int index) {
        String question = UpdateInfo.translate(ElementStrings.strings[212]);
        String warning = LocalizedStrings.strings[356] + title + AttributeStrings.strings[295] + UpdateInfo.translate(ElementStrings.strings[213]);
        String confirmText = UpdateInfo.translate(ElementStrings.strings[214]);
        String cancelText = UpdateInfo.translate(FallbackStrings.stringTable[313]);
        ConfirmScreen confirmScreen = new ConfirmScreen(handler, question, warning, confirmText, cancelText, index);
        return confirmScreen;
    }

    public static int getSelectedIndex(MultiplayerScreen screen) {
        return screen.selectedIndex;
    }

    public final void joinServer(int index) {
        // The active screen is cleared before the pressed check, so repeated calls still leave no
        // screen active.
        this.game.setActiveScreen((GuiScreenHandler) null);
        if (!this.pressed) {
            this.pressed = true;
            String path;
            // A null path is replaced by a fixed prefix plus the index, e.g. index 2 gives that
            // prefix followed by "2".
            if ((path = this.getPath(index)) == null) {
                path = LocalizedStrings.strings[84] + index;
            }

            String title;
            if ((title = this.getEntryTitle(index)) == null) {
                title = LocalizedStrings.strings[84] + index;
            }

            GameClient display;
            // connect is called only when the asset store reports the source exists; otherwise no
            // screen is shown.
            if ((display = this.game).assets.hasSource(path)) {
                this.game.connect(path, title, null);
            }

        }
    }

    public static MenuButton getSignButton(MultiplayerScreen screen) {
        return screen.signButton;
    }

    public static List getPages(MultiplayerScreen screen) {
        return screen.pages;
    }

    @Override
    public final void onWidgetAdded(MenuButton button) {
        // Clicks on disabled buttons are ignored.
        if (button.enabled) {
            if (button.buttonId == 2) {
                String title;
                // getEntryTitle substitutes a generated name for null, so this check passes for
                // any valid index.
                if ((title = this.getEntryTitle(this.selectedIndex)) != null) {
                    this.awaitingResult = true;
                    ConfirmScreen confirmScreen = createConfirmScreen(this, title, this.selectedIndex);
                    this.game.setActiveScreen(confirmScreen);
                }
            } else if (button.buttonId == 1) {
                this.joinServer(this.selectedIndex);
            } else if (button.buttonId == 3) {
                this.game.setActiveScreen(new WorldCreateScreen(this));
            } else if (button.buttonId == 6) {
                // The rename screen gets this screen and the selected entry's file name, not its
                // display name.
                this.game.setActiveScreen(new TextInputScreen3(this, this.getPath(this.selectedIndex)));
            } else if (button.buttonId == 0) {
                this.game.setActiveScreen(this.parentScreen);
            } else if (button.buttonId == 7) {
                // Pre-fill a new creation screen with the settings of the selected entry
                WorldCreateScreen createScreen = new WorldCreateScreen(this);
                GameClient display = this.game;
                ImageCache source = display.assets.createSource(this.getPath(this.selectedIndex), false);
                ImageListener info = source.getListener();
                // The listener is taken before flush, and its values are read afterwards.
                source.flush();
                // The seed field gets the translated label and typedName gets the seed plus a
                // suffix string; the names are used exactly as WorldCreateScreen defines them.
                createScreen.seed = UpdateInfo.translate(StringTable3.strings[161], info.getLabel());
                createScreen.typedName = info.getSeed() + LocalizedStrings.strings[29];
                TextFormat format;
                createScreen.selectedPresetIndex = (format = info.getFormat()).formatIndex;
                createScreen.worldName = info.name;
                createScreen.generateStructures = info.isAutoStart();
                createScreen.allowCheatsFlag = info.areCommandsAllowed();
                // Checks run in order: isHasAlpha first, then shouldDrawHud, then isCreative. If
                // none matches, gameModeKey keeps WorldCreateScreen's own value.
                if (info.isHasAlpha()) {
                    createScreen.gameModeKey = FallbackStrings.stringTable[233];
                } else if (info.getGameType().shouldDrawHud()) {
                    createScreen.gameModeKey = LocalizedStrings.strings[563];
                } else if (info.getGameType().isCreative()) {
                    createScreen.gameModeKey = LocalizedStrings.strings[565];
                }

                this.game.setActiveScreen(createScreen);
            } else {
                this.slotList.handleKeyEvent(button);
            }

        }
    }

    // Sets the selection and returns the new index
    public static int setSelectedIndex(MultiplayerScreen screen, int selectedIndex) {
        screen.selectedIndex = selectedIndex;
        return selectedIndex;
    }

    public static MenuButton getAggressive(MultiplayerScreen screen) {
        return screen.aggressive;
    }

    /**
     * The parent is kept so that button 0 can return to it; infoLines is sized here for the three
     * mode labels.
     */
    public MultiplayerScreen(GuiScreenHandler parent) {
        this.infoLines = new String[3];
        this.parentScreen = parent;
    }
}
