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
        final SessionMenuScreen screen = new SessionMenuScreen();
        Game.get().display(screen);
        screen.page = screen.mainPage;
        // The loading page fields are set through SessionMenuScreen.instance, not the local screen.
        final SessionEntry entry = session.getEntry(s);
        ((LoadingPage) SessionMenuScreen.instance.loadingPage).cancelled = false;
        ((LoadingPage) SessionMenuScreen.instance.loadingPage).mode = LoadModes.DEFAULTS.standard;
        ((LoadingPage) SessionMenuScreen.instance.loadingPage).entry = entry;
        SessionMenuScreen.instance.loadingPage.profile = ClientCore.getInstance().session.profile;
        // The page switches to loading only after all its fields are set, replacing mainPage set
        // earlier.
        final SessionMenuScreen active = SessionMenuScreen.instance;
        active.page = active.loadingPage;
    }

}
