package unnamed;

/**
 * The menu screen TextRenderer2.printLog opens: a main page and a loading page, of which page is
 * the one shown. The last one made is kept in instance.
 */
public final class SessionMenuScreen extends GuiScreenHandler {
    public static SessionMenuScreen instance;
    public final MenuPage mainPage = new MenuPage();
    public final MenuPage loadingPage = new LoadingPage();
    public MenuPage page = this.mainPage;

    public SessionMenuScreen() {
        instance = this;
    }
}
