/*
 * Holds a target Widget2 together with a float x and y position, all set in the constructor.
 */
package unnamed;

public final class OffsetPoint
{
    public Widget2 target;
    public float posX;
    public float posY;

    public OffsetPoint(final Widget2 target, final float posX, final float posY) {
        this.target = target;
        this.posX = posX;
        this.posY = posY;
    }

    private ResourcePackList anchorRef;
    private ServiceHolder pivotRef;
    private WorldState scaleRef;
}
