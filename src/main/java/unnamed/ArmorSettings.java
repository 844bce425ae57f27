package unnamed;

public final class ArmorSettings {

    public float x;
    public float width;
    private ContainerScreen2 container;
    private ArmorRenderer renderer;
    private OutputSession output;
    public float scale;
    public float height;
    /** Read by ChunkScanner: in fast mode both block fields get flag 1 instead of 3; off unless set. */
    public boolean fastMode;
    private TintSource tint;
    /**
     * Starts at 10; the constructor does not assign it.
     */
    public float size = 10.0F;
    private Enchantments enchantments;
    private HolderRef holderRef;
    public float depth;
    private ArmorLayer layer;

    /**
     * The parameters w, h and d go to width, height and depth.
     */
    public ArmorSettings(float size, float x, float w, float h, float d, float scale) {
        this.x = x;
        this.width = w;
        this.height = h;
        this.depth = d;
        this.scale = scale;
    }

}
