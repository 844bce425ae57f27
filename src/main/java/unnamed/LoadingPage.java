package unnamed;

/** SessionMenuScreen's loading page: the entry it loads, the mode (LoadModes), whether it was cancelled. */
public final class LoadingPage extends MenuPage {
    public boolean cancelled;
    public int mode;
    public SessionEntry entry;
}
