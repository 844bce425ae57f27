package unnamed;

import org.lwjgl.input.Keyboard;

/**
 * Watches the keys while the game shows no screen: Shift+Tab then opens the desktop screen over
 * the game, as GuiScreenHandler does over any open screen. The HUD calls onNoScreen each frame
 * that no screen is up.
 */
public final class ScreenTracker {
    private static final ScreenTracker instance = new ScreenTracker();
    // Whether the keys were down the frame before, so one press opens the desktop once.
    private boolean wasDown;

    public static ScreenTracker getInstance() {
        return instance;
    }

    public final void onNoScreen() {
        boolean down = Keyboard.isKeyDown(42) && Keyboard.isKeyDown(15);
        if (down && !this.wasDown && DesktopScreen.getInstance() != null) {
            // No screen to return to: closing the desktop goes back to the game.
            GameClient.getInstance().setActiveScreen(DesktopScreen.withParent(null));
        }
        this.wasDown = down;
    }
}
