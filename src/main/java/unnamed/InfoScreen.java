/*
 * Shows a title and a wrapped block of translated text above a list built from usage-stat entries,
 * plus a toggle button and a done button. initWidgets fills the text lines and two parallel lists,
 * labels and wrappedLines, then creates the list widget that renderWidgets draws, so initWidgets
 * must run before rendering. The static getters give other code access to those two lists for a
 * given screen.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class InfoScreen extends GuiScreenHandler
{
    private List labels;
    private List wrappedLines;
    private GuiScreenHandler parentScreen;
    private MenuButton linkButton;
    private String title;
    private ScreenOption screenOption;
    private GameOptions armorSettings;
    private ExactVersion exactVersion;
    private ServerListEntry slotList;
    private String[] lines;
    private PacketRegistry statusText;
    private ScreenState screenState;
    
    @Override
    public final void renderWidgets(int m, int m2, float partialTicks) {
        this.redrawScreen();
        this.slotList.drawScreen(m, m2, partialTicks);
        this.drawCenteredString(this.fontRenderer, this.title, this.width / 2, 8, 16777215);
        // Text lines start at y 22 below the title at y 8 and step by the font height; with a
        // height of 9 they sit at 22, 31 and 40.
        int togo = 22;
        final String[] lines;
        for (int length = (lines = this.lines).length, i = 0; i < length; ++i) {
            final String line = lines[i];
            this.drawCenteredString(this.fontRenderer, line, this.width / 2, togo, 8421504);
            togo += this.fontRenderer.FONT_HEIGHT;
        }
        super.renderWidgets(m, m2, partialTicks);
    }
    
    public static List getLabels(final InfoScreen screen) {
        return screen.labels;
    }
    
    @Override
    public final void initWidgets() {
        this.title = UpdateInfo.translate(StringConstants.STRINGS[819], new Object[0]);
        final String info = UpdateInfo.translate(StringConstants.STRINGS[820], new Object[0]);
        final List lineList = new ArrayList();
        final Iterator lineIterator;
        String ss;
        // The info text is wrapped to 30 pixels less than the screen width.
        for (lineIterator = this.fontRenderer.splitLines(info, this.width - 30).iterator(); lineIterator.hasNext(); lineList.add(ss)) {
            ss = (String) lineIterator.next();
        }
        this.lines = (String[]) lineList.toArray(new String[0]);
        // Both lists are emptied before refilling so repeated calls do not duplicate entries.
        this.labels.clear();
        this.wrappedLines.clear();
        // The first button is kept in a field so a click on it can refresh its caption.
        this.widgets.add(this.linkButton = new MenuButton(1, this.width / 2 - 152, this.height - 30, 150, 20, this.armorSettings.getDisplayString(OptionType.INFO_TOGGLE)));
        this.widgets.add(new MenuButton(2, this.width / 2 + 2, this.height - 30, 150, 20, UpdateInfo.translate(StringConstants.STRINGS[821], new Object[0])));
        // server entries are only listed while a local server with usage stats is running
        final boolean mcpVersion = this.game.localServer != null && this.game.localServer.usageStats != null;
        // Copying into a TreeMap lists the entries sorted by key.
        final Iterator iterator = new TreeMap(this.game.usageStats.getEntries()).entrySet().iterator();
        while (iterator.hasNext()) {
            final Map.Entry dataName = (Map.Entry) iterator.next();
            // The label prefix depends on whether local-server stats exist; labels and
            // wrappedLines always grow together, keeping index i of one matched to index i of the
            // other.
            this.labels.add(((mcpVersion ? StringConstants.STRINGS[822] : StringConstants.STRINGS[29]) + dataName.getKey()));
            // Values are trimmed to 220 pixels less than the screen width.
            this.wrappedLines.add(this.fontRenderer.trimToWidth((String) dataName.getValue(), this.width - 220));
        }
        if (mcpVersion) {
            // Local-server entries follow the game's own entries, again sorted and with their own
            // prefix.
            for (final Map.Entry dataName : new TreeMap<Object, Object>(this.game.localServer.usageStats.getEntries()).entrySet()) {
                this.labels.add(StringConstants.STRINGS[823] + dataName.getKey());
                this.wrappedLines.add(this.fontRenderer.trimToWidth((String) dataName.getValue(), this.width - 220));
            }
        }
        // The list widget is built last, after both lists are complete.
        this.slotList = new ServerListEntry(this);
    }
    
    public static List getWrappedLines(final InfoScreen screen) {
        return screen.wrappedLines;
    }
    
    public InfoScreen(final GuiScreenHandler necessaryData, final GameOptions armorSettings) {
        this.labels = new ArrayList();
        this.wrappedLines = new ArrayList();
        this.parentScreen = necessaryData;
        this.armorSettings = armorSettings;
    }
    
    @Override
    public final void onWidgetAdded(final MenuButton guibutton) {
        // Clicks on disabled buttons are ignored.
        if (guibutton.enabled) {
            if (guibutton.buttonId == 2) {
                this.armorSettings.saveOptions();
                this.armorSettings.saveOptions();
                // The done button saves the options and returns to the screen passed to the
                // constructor.
                this.game.displayScreen(this.parentScreen);
            }
            if (guibutton.buttonId == 1) {
                this.armorSettings.setOptionValue(OptionType.INFO_TOGGLE, 1);
                // After the option changes, the caption is reread so the button shows the new
                // value.
                this.linkButton.displayString = this.armorSettings.getDisplayString(OptionType.INFO_TOGGLE);
            }
        }
    }
}
