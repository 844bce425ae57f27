/*
 * Shows a confirmation screen with three centred lines of text, the first pulsing in colour, and
 * two buttons: one returns to the screen it was opened from, and the other resets the world,
 * unloads it and opens a fresh title screen. The constructor stores that parent screen and creates
 * the pulse blender and both buttons. initWidgets then places the buttons around the screen
 * centre, so it must run before they are drawn or clicked. The draw pass toggles hovered from the
 * blender's timer and passes that flag back to pick the title colour. Closing the screen empties
 * the game's chunk queue.
 */
package unnamed;

public final class MenuScreen2 extends ScaledWidgetContainer {
  private Button2 okButton;
  private boolean hovered;
  private GuiScreenHandler parent;
  private Button2 titleLabel;
  private ErrorReport cancelButton;
  private StreamState background;
  private ColorBlender pulse;
  private NullPrintWriter scrollPane;
  private WingedAnimal scrollBar;
  private NamedOffset tooltip;

  @Override
  public final void onClose() {
    this.game.chunkQueue.clear();
  }

  @Override
  public final void drawScreenOverlay(float mouseX, float mouseY) {
    // Flip the highlight state whenever the pulse timer reports an elapsed cycle.
    if (hovered && pulse.hasElapsed()) {
      hovered = false;
    } else if (!hovered && pulse.hasElapsed()) {
      hovered = true;
    }

    this.drawBackground(scaledWidth, scaledHeight);
    // Anchor is 50 above centre; with scaledHeight 240, y is 70, so the lines sit at 70, 85 and
    // 95.
    float x = scaledWidth / 2.0f;
    float y = (scaledHeight / 2.0f) - 50.0f;
    GameClient.getInstance().largeFont.drawCenteredString(ScreenStrings.values[891], x, y,
        pulse.getColor(hovered).getRGB());
    GameClient.getInstance().regularFont.drawCenteredString(ScreenStrings.values[892], x,
        y + 15.0f, -1);
    GameClient.getInstance().regularFont.drawCenteredString(ScreenStrings.values[893], x, 
        y + 25.0f, -1);
    this.titleLabel.render(mouseX, mouseY, true);
    this.okButton.render(mouseX, mouseY, true);
  }

  @Override
  public final void mouseClicked(float mouseX, float mouseY, int mouseButton) {        
    // Any mouse button triggers these, and the two button areas never overlap, so at most one
    // branch runs.
    if (this.titleLabel.isMouseOver(mouseX, mouseY)) {
      this.game.soundHandler.playSound(
        Particle3.createScaled(
          new ResourceLocation(SoundStrings.values[440]), 1.0f));
      this.game.displayScreen(this.parent);
    } else if (this.okButton.isMouseOver(mouseX, mouseY)) {
        this.game.soundHandler.playSound(
          Particle3.createScaled(
            new ResourceLocation(SoundStrings.values[440]), 1.0f));
      // The world is reset before being unloaded, and only then is the title screen shown.
      this.game.world.setupWorld();
      this.game.loadWorld((ServerWorld) null);
      this.game.displayScreen(new TitleScreen());
    }
  }

  @Override
  public final void mouseReleased(float mouseX, float mouseY, int clickedMouseButton) {
  }

  public MenuScreen2(final GuiScreenHandler lastScreen) {
    this.parent = lastScreen;
    pulse = new ColorBlender(2000L, -1, -52429);
    titleLabel = new Button2(UpdateInfo.translate(ServerSelectButton.values[313], new Object[0]));
    okButton = new Button2(ScreenStrings.values[890]);
  }

  @Override
  public final void initWidgets() {
    this.prepareOpen();
    // Restarting at true makes each opening begin from the same pulse phase.
    hovered = true;
    float x = scaledWidth / 2.0f;
    float y = (scaledHeight / 2.0f) - 50.0f;
    // Both buttons are 150 wide and centred on x; with y 70 they span rows 120 to 132 and 134 to
    // 146, leaving a 2-unit gap.
    okButton.setBounds(x - 75.0f, y + 50.0f, 150.0f, 12.0f);
    titleLabel.setBounds(x - 75.0f, y + 64.0f, 150.0f, 12.0f);
    titleLabel.select();
  }
}
