package unnamed;

/**
 * Where on the screen an overlay widget is anchored: its offset is measured from that point of the
 * screen to the same point of the widget. NONE places it by its offset alone, from the top left.
 */
public enum Node3 {
    NONE(0.0F, 0.0F),
    DEFAULT(0.0F, 0.0F),
    LEFT(0.0F, 0.5F),
    RIGHT(1.0F, 0.5F),
    TOP(0.5F, 0.0F),
    BOTTOM(0.5F, 1.0F),
    CENTER(0.5F, 0.5F),
    TOP_RIGHT(1.0F, 0.0F),
    BOTTOM_LEFT(0.0F, 1.0F),
    TOP_LEFT(0.0F, 0.0F),
    BOTTOM_RIGHT(1.0F, 1.0F);

    // The anchor as a share of the width and of the height.
    public final float fractionX;
    public final float fractionY;

    private Node3(float fractionX, float fractionY) {
        this.fractionX = fractionX;
        this.fractionY = fractionY;
    }
}
