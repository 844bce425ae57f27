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
}
