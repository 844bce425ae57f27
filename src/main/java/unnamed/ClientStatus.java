package unnamed;

/**
 * Whether the shader packs (ShaderSettings) can be used here, as the video options ask before
 * they open the shader pack screen (SubOptionsScreen231): they need framebuffers that take shader
 * programs (GLCompat). No shader engine is part of this tree, so a pack chosen there is kept and
 * saved, and nothing more.
 */
public final class ClientStatus {
    private static final ClientStatus state = new ClientStatus();
    private static boolean unavailable;
    /**
     * Set when the shader packs are turned off for this run whatever the hardware can do. Nothing
     * in the tree turns them off, so it stays false.
     */
    public boolean blocked;

    private ClientStatus() {
    }

    /** Reads again what the graphics card offers. */
    public static void refresh() {
        unavailable = !GLCompat.isFramebufferAvailable() || !GLCompat.framebufferShaderSupported;
    }

    /** Drops the pack taken into use, so the next frame starts from the current choice. */
    public static void reload() {
        ShaderSettings.uninit();
    }

    public static boolean isUnavailable() {
        return unavailable;
    }

    public static ClientStatus getState() {
        return state;
    }

    /** Shows a message screen with the two lines and a back button that returns to this screen. */
    public static void showMessage(String title, String message) {
        GameClient client = GameClient.getInstance();
        client.displayScreen(new ButtonListScreen2(client.currentScreen, title, message));
    }

    /** The client's version, which the video options show at their foot. */
    public static String getFooterText() {
        return Launcher.getInstance().version;
    }
}
