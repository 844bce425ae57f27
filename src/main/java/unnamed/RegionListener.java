/*
 * Shows a waiting screen while a PacketHandler2 is present and sends it a PacketHandler2Update
 * every 20 ticks. The screen starts with no widgets; once 5 seconds have passed since
 * construction, onTick adds two buttons. Pressing one unloads any current world, then switches to
 * ConnectingScreen for id 1 or PingHandler for id 2.
 */
package unnamed;

public final class RegionListener extends GuiScreenHandler {
    private PacketHandler2 handler;
    private HttpUtil http;
    private int tick;
    private ConnectionState connectionState;
    private long lastTime;
    private PendingTask pendingTask;

    @Override
    public final void handleCharTyped(char c, int i) {
    }

    @Override
    public final void onTick() {
        ++this.tick;
        if(this.handler != null) {
            long delta = System.currentTimeMillis() - this.lastTime;
            // The isEmpty check stops the buttons from being added twice; after initWidgets clears
            // them they come back on the next tick past the delay. Each is 99 wide, at x = width/2
            // - 100 and width/2 + 2, leaving a 3-pixel gap; with height 480 both sit at y = 120 +
            // 156 = 276.
            if(delta >= 5000L && this.widgets.isEmpty()) {
                this.widgets.add(new MenuButton(1, this.width / 2 - 100, this.height / 4 + 120 + 12 + 24, 99, 20, LocalizedStrings.strings[27]));
                this.widgets.add(new MenuButton(2, this.width / 2 + 2, this.height / 4 + 120 + 12 + 24, 99, 20, LangKeys.stringTable[684]));
            }

            // Fires on ticks 20, 40, 60 and so on.
            if(this.tick % 20 == 0) {
                this.handler.sendPacket(new PacketHandler2Update());
            }

            if(this.handler != null) {
                ;
            }

        }
    }

    @Override
    public final void renderWidgets(int i, int i1, float f) {
        this.drawBackgroundTexture(0);
        // The text is centred 50 pixels above mid-height in colour 16777215 (0xFFFFFF).
        this.drawCenteredString(this.fontRenderer, UpdateInfo.translate(LangKeys.stringTable[685], new Object[0]), this.width / 2, this.height / 2 - 50, 16777215);
        super.renderWidgets(i, i1, f);
    }

    @Override
    public final void onWidgetAdded(MenuButton button) {
        // The world is torn down before either screen switch, whichever button was pressed.
        if(super.game.activeScreen != null) {
            if(super.game.currentWorld != null) {
                super.game.currentWorld.setupWorld();
                super.game.loadWorld((ServerWorld)null);
            }
        }

        if(button.buttonId == 1) {
            super.game.setActiveScreen(new ConnectingScreen(this, super.game, super.game.previousScreen));
        }

        if(button.buttonId == 2) {
            super.game.setActiveScreen(new PingHandler());
        }

    }

    @Override
    public final boolean isModal() {
        return false;
    }

    @Override
    public final void initWidgets() {
        this.widgets.clear();
    }

    public RegionListener(PacketHandler2 handler) {
        this.handler = handler;
        // The 5-second delay before the buttons appear is counted from this timestamp.
        this.lastTime = System.currentTimeMillis();
    }
}
