package unnamed;

/**
 * A display switch of the pack lists (TextListWidget) as the client settings hold it: whether the
 * part shows (hidden, read as "on") and the RGB tint it is drawn with.
 */
public final class MetricsNode {
    public boolean hidden;
    private final int color;

    public MetricsNode(boolean on, int color) {
        this.hidden = on;
        this.color = color;
    }

    public int getColor() {
        return this.color;
    }
}
