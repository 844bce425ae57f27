package unnamed;

/**
 * The map feature's screen manager, as its context (Identifiable.getScreenManager) hands it out;
 * AppContext builds it as ScreenManagerImpl. Its static accessor gives the running client, whose
 * texture manager the stream list registers covers with.
 */
public interface ScreenManager {
    static GameClient getInstance() {
        return GameClient.getInstance();
    }

    /**
     * Draws the map for the given client: the minimap module (ToggleWidget2) each frame, and the
     * map feature's screens behind themselves (DepthClearScreen).
     */
    void render(GameClient game);
}
