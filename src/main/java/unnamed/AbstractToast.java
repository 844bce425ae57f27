package unnamed;

/**
 * A HUD counter (clicks, key presses, ids...) that hides its count: while the count stands as
 * the threshold mode of MenuScreen says (checkCapacity), and, with hideWhenIdle, while nothing has
 * been counted since lastShownTime went back to 0.
 */
public abstract class AbstractToast extends MenuScreen {
    // When the count last changed, in milliseconds; 0 until it does, or once it has gone idle.
    public long lastShownTime;
    public StyleNode hideWhenIdle;

    public AbstractToast(String name, String description) {
        super(name, description);
    }

    // Clears the count; the counters that keep one override it.
    public void reset() {
    }

    /**
     * Builds the counter's settings: the hide-while-idle switch, off, under the name KeybindModule
     * gives its own (KeybindModule builds its settings itself).
     */
    @Override
    public void onDisable() {
        super.onDisable();
        this.hideWhenIdle = new StyleNode(this, StringPool.strings[571]).setValue(Boolean.FALSE, true);
    }
}
