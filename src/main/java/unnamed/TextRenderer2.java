package unnamed;

public final class TextRenderer2
{
    private GlyphRenderer renderer;
    private TextParser parser;
    private TextFormatter formatter;
    private TextBuffer buffer;
    private ShadowState shadowState;
    private GlyphCache glyphCache;
    private ColorState colorState;

    /**
     * Opens a new menu screen and switches it to its loading page for the entry named by {@code s}.
     */
    public final void printLog(String s) {
        final ClientSession session = ClientCore.getInstance().session;
        // The session cache is cleared before the new screen is shown.
        session.cache.clear();
        final MenuScreen screen = new MenuScreen();
        Game.get().display(screen);
        screen.page = screen.mainPage;
        // The loading page fields are set through MenuScreen.instance, not the local screen.
        final SessionEntry entry = session.getEntry(s);
        ((LoadingPage) MenuScreen.instance.loadingPage).cancelled = false;
        ((LoadingPage) MenuScreen.instance.loadingPage).mode = LoadModes.DEFAULTS.standard;
        ((LoadingPage) MenuScreen.instance.loadingPage).entry = entry;
        MenuScreen.instance.loadingPage.profile = ClientCore.getInstance().session.profile;
        // The page switches to loading only after all its fields are set, replacing mainPage set
        // earlier.
        final MenuScreen active = MenuScreen.instance;
        active.page = active.loadingPage;
    }

}
