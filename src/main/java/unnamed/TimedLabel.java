/*
 * Handles one list entry. A click selects entry n in the container, and a quick second click also
 * confirms it. onRegionUpdate draws three rows: a translated heading, the label name, and then
 * either a second translated line or the label value, depending on the showLabel setting.
 */
package unnamed;

public final class TimedLabel implements ChunkVisitor {

    public NamedResource label;
    private DebugInfoCallable font;
    private ChatScreen container;
    private long lastRefreshTime = 0L;
    private GameClient clock;
    private ServerSelectionList2 renderState;
    private ModeButton gui;

    public TimedLabel(ChatScreen container, NamedResource label) {
        this.container = container;
        this.label = label;
        this.clock = GameClient.getInstance();
    }

    @Override
    public final void onBlockChanged(int n, int n2) {
    }

    @Override
    public final boolean canPlace(int n, int n2, int n3, int n4, int n5) {
        this.container.selectEntry(n);
        // a second click within 250 ms confirms the selection
        if (GameClient.getSystemTime() - this.lastRefreshTime < 250L) {
            this.container.confirmSelection();
        }
        // The time is stamped on every click, so clicks at 1000 and 1200 ms confirm while 1000 and
        // 1300 do not. Three clicks, each within 250 ms of the last, confirm twice.
        this.lastRefreshTime = GameClient.getSystemTime();
        return false;
    }

    @Override
    public final void onRegionUpdate(int n, int n2, int n3, int n4, int n5, int n6, int n7, boolean bl) {
        // Text starts 35 units right of n2, with rows at n3 plus 1, 12 and 23.
        this.clock.fontRenderer.drawString(UpdateInfo.translate(LiteralStrings.literals[574], new Object[0]), n2 + 32 + 3, n3 + 1, 16777215);
        this.clock.fontRenderer.drawString(this.label.name, n2 + 32 + 3, n3 + 12, 8421504);
        if (this.clock.settings.showLabel) {
            this.clock.fontRenderer.drawString(UpdateInfo.translate(LiteralStrings.literals[575], new Object[0]), n2 + 32 + 3, n3 + 12 + 11, 3158064);
        } else {
            this.clock.fontRenderer.drawString(this.label.value, n2 + 32 + 3, n3 + 12 + 11, 3158064);
        }
    }
}
