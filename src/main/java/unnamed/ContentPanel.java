package unnamed;

/**
 * A panel of the overlay's menu (ClientSettings.MenuScreen): the entry chosen on it, and whether
 * its rows must be built again before the next draw.
 */
public final class ContentPanel {
    public Object selection;
    public boolean needsRefresh;

    /** Drops the choice and has the rows built again. */
    public final void reset() {
        this.selection = null;
        this.needsRefresh = true;
    }
}
