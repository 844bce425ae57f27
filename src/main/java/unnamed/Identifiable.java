package unnamed;

/**
 * The map feature's context, as AppContext (through BaseFactory) gives it to the parts it builds:
 * each getter hands out one of its components.
 */
public interface Identifiable {
    ImageSurface getSessionPool();

    GameOptions getPageState();

    /** The same as getPageState(). */
    default GameOptions getOptions() {
        return this.getPageState();
    }

    EventHandler getSessionStore();

    ScreenManager getScreenManager();

    NetworkHandler getLayoutCache();

    Settings2 getEventBus();

    ItemStore getNavigator();

    TextStore getTextStore();

    /** Where LayerManager reads the current world's name from: this context itself. */
    default Identifiable getSettings() {
        return this;
    }

    /**
     * The world the map's files are named after: the local world's save folder, or the address
     * and port of the server played on; empty outside a world.
     */
    default String getSavePath() {
        GameClient client = GameClient.getInstance();
        if (client.localServer != null) {
            return client.localServer.versionId;
        }
        return client.serverData != null && client.serverData.hostAddress != null ? client.serverData.hostAddress : "";
    }
}
