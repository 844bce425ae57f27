package unnamed;

// Screen with buttons to return to the parent screen, close the world, or reconnect
public final class MenuScreen4 extends ScaledWidgetContainer {
    // Swaps color state between two pos
    private boolean pulsing;
    // Used to swap back to 'parent' screen
    private GuiScreenHandler parent;
    // Swaps color to red and white
    private ColorBlender finalizeButton;
    // Exit to PingHandler
    private Button2 middleButton;
    // Reconnect to current server
    private Button2 bottomButton;
    // Return to parent screen
    private Button2 topButton;
    private PendingResult awaitingResult;

    public MenuScreen4(GuiScreenHandler parent) {
        this.parent = parent;
        this.finalizeButton = new ColorBlender(2000L, -1, -52429);
        this.topButton = new Button2(StringTable3.strings[276]);
        this.middleButton = new Button2(UpdateInfo.translate(StringTable5.stringTable[418], new Object[0]));
        this.bottomButton = new Button2(LocalizedStrings.strings[27]);

    }

    // Remove previous assets if they exist
    @Override
    public final void initWidgets() {
        this.clearWidgets();
        // Reset on every init so the title color always starts in the same phase.
        this.pulsing = true;

        float midX = this.width / 2.0F;
        float midY = this.height / 2.0F - 50.0F;

        Launcher launcher;
        // Only in this state is the bottom button laid out. It shares the row with the middle one:
        // 74 wide each with a 2 pixel gap, spanning midX-75 to midX+75.
        if(!this.game.isReady() && this.game.isLocalServerRunning()) {
            this.middleButton.setBounds(midX - 75.0F, midY + 50.0F, 74.0F, 12.0F);
            this.bottomButton.setBounds(midX + 1.0F, midY + 50.0F, 74.0F, 12.0F);
        } else {
            // Otherwise the middle button alone spans the full 150 width.
            this.middleButton.setBounds(midX - 75.0F, midY + 50.0F, 150.0F, 12.0F);
        }

        // One row lower: 64 - 50 = 14, a 12 pixel button plus a 2 pixel gap.
        this.topButton.setBounds(midX - 75.0F, midY + 64.0F, 150.0F, 12.0F);
        this.topButton.select();
    }

    // Button clicks for each button
    @Override
    public final void mouseClicked(float mouseX, float mouseY, int mouseButton) {
        if(this.topButton.isMouseOver(mouseX, mouseY)) {
            this.game.blockPos.playSound(Particle3.createScaled(new ResourceLocation(LocalizedStrings.strings[440]), 1.0F));
            this.game.setActiveScreen(this.parent);
        } else if(this.middleButton.isMouseOver(mouseX, mouseY)) {
            this.game.blockPos.playSound(Particle3.createScaled(new ResourceLocation(LocalizedStrings.strings[440]), 1.0F));
            // World setup and stop come before the screen switch, so the new screen opens with the
            // game already stopped.
            this.game.currentWorld.setupWorld();
            this.game.loadWorld((ServerWorld)null);
            this.game.setActiveScreen(new PingHandler());
        } else if(this.bottomButton.isMouseOver(mouseX, mouseY)) {
            // Stop current server and disconnect
            if(this.game.activeScreen != null && this.game.currentWorld != null) {
                this.game.currentWorld.setupWorld();
                this.game.loadWorld((ServerWorld)null);
            }
            // Prefer sending to the previous screen
            if(this.game.previousScreen != null) {
                this.game.setActiveScreen(new ConnectingScreen(this, this.game, this.game.previousScreen));
            // Use current screen if there is no last screen
            } else if(this.game.serverData != null) {
                this.game.setActiveScreen(new ConnectingScreen(this, this.game, this.game.serverData));

            }
        }
    }

    @Override
    public final void onClose() {
        this.game.chunkQueue.clear();
    }

    // No callback on mouse released
    @Override
    public final void mouseReleased(float mouseX, float mouseY, int mouseButton) {
    }

    // Draws the title, label, and buttons
    @Override
    public final void drawScreenOverlay(float mouseX, float mouseY) {
        // Toggle which of the two colors is used when the blender signals
        if(this.pulsing && this.finalizeButton.getPrimaryValue()) {
            // Taken together both branches flip the state whenever the blender signals and leave
            // it unchanged otherwise.
            this.pulsing = false;
        } else if(!this.pulsing && this.finalizeButton.getPrimaryValue()) {
            this.pulsing = true;
        }

        this.drawBackground(this.width, this.height);
        float midX = this.width / 2.0F;
        // Same anchor as initWidgets: title at midY, subtitle 15 below, buttons from 50 below.
        float midY = this.height / 2.0F - 50.0F;
        Launcher.getInstance().titleFontRenderer
                .drawString(ElementStrings.entries[891], midX, midY, this.finalizeButton.blendColor(this.pulsing).getRGB());
        Launcher.getInstance().fontRenderer
                .drawString(StringTable3.strings[277], midX, midY + 15.0F, -1);

        this.topButton.render(mouseX, mouseY, true);
        this.middleButton.render(mouseX, mouseY, true);
        Launcher launcher;
        // Must match the condition in initWidgets, so the bottom button is drawn only when it has
        // been laid out.
        if(!this.game.isReady() && this.game.isLocalServerRunning()) {
            this.bottomButton.render(mouseX, mouseY, true);
        }
    }
}
