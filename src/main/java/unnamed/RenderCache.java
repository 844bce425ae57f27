/*
 * Holds a dirty flag and tile-map array, starting clean with an empty non-null array.
 */
package unnamed;

public final class RenderCache {
    private SlotInfo slotInfo;
    private ResourceLoader2 cachedEntry;
    private ModDescriptor cachedVector;
    private SlotHolder cachedHolder;

    public boolean dirty;
    public TileMap[] slots;

    public RenderCache() {
        slots = new TileMap[0];

        dirty = false;
    }
}
