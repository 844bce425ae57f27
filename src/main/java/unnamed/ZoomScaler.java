/*
 * Picks an integer GUI zoom for a display size and derives the scaled width and height from it.
 * The constructor steps the zoom up while the next step still leaves at least 320x240 scaled
 * pixels, capped by the configured scale. Where the client forces even scales, it then lowers an
 * odd zoom above 1.
 */
package unnamed;

public final class ZoomScaler {
    private ZoomConfig configRef;
    public double scaleX;
    private TopicClient sourceLevel;
    public int zoomLevel;
    private IndexedPacket dataRef;
    private MobRenderer4 mobRenderer;
    public double scaleY;
    public int width;
    public int height;

    public ZoomScaler(GameClient client) {
        this(client, client.width, client.height);
    }

    public ZoomScaler(GameClient client, int displayWidth, int displayHeight) {
        super();
        this.width = displayWidth;
        this.height = displayHeight;
        this.zoomLevel = 1;
        boolean evenScale = client.forcesEvenScale();
        int maxZoom = client.settings.guiScale;
        if (maxZoom == 0) {
            // A guiScale of 0 leaves the loop bounded only by the 320x240 minimum.
            maxZoom = 1000;
        }

        // Largest zoom that still leaves at least 320x240 scaled pixels
        while (this.zoomLevel < maxZoom && displayWidth / (this.zoomLevel + 1) >= 320 && displayHeight / (this.zoomLevel + 1) >= 240) {
            // For 1366x768, zoom 3 gives 455x256, but zoom 4 would give 341x192, so the loop stops
            // at 3.
            ++this.zoomLevel;
        }

        if (evenScale && this.zoomLevel % 2 != 0 && this.zoomLevel != 1) {
            // For example, 3 becomes 2. A zoom of 1 is kept.
            --this.zoomLevel;
        }

        this.scaleX = (double)displayWidth / (double)this.zoomLevel;
        this.scaleY = (double)displayHeight / (double)this.zoomLevel;
        // Rounded up, so 1366/3 = 455.33 becomes a width of 456.
        this.width = MathHelper.ceilToInt(this.scaleX);
        this.height = MathHelper.ceilToInt(this.scaleY);
    }
}
