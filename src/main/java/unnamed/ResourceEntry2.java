/*
 * Holds one resource record in public fields. The first constructor fills the timestamp, name,
 * texture, type, scale and enabled flag, and builds two ResourceLocations from its last string.
 * The second sets only name, count and type, leaving the rest at defaults.
 */
package unnamed;

public final class ResourceEntry2
{
    public NetworkLayer type;
    public String texturePath;
    public float scale;
    public boolean enabled;
    public ResourceLocation path;
    public ResourceLocation namespacePath;
    public String name;
    public long timestamp;
    public int count;
    private LongPairPacket pendingPacket;
    private SlotHolder5 hashHolder;
    private ScreenState2 screenState;
    
    public ResourceEntry2(final long timestamp, final String name, final String texturePath, final NetworkLayer type, final float scale, final boolean enabled, final String s) {
        super();
        this.timestamp = timestamp;
        this.name = name;
        this.texturePath = texturePath;
        this.type = type;
        this.scale = scale;
        this.enabled = enabled;
        this.path = new ResourceLocation(s);
        // The second location joins a table prefix with s after String.replaceAll, which treats
        // the other table entry as a regex pattern, swaps each match for a third entry.
        this.namespacePath = new ResourceLocation(GeneratorSettings.path[306] + s.replaceAll(GeneratorSettings.path[307], StringTable2.path[29]));
    }
    
    /**
     * Both path fields and texturePath stay null here, and timestamp, scale and enabled stay zero
     * or false.
     */
    public ResourceEntry2(final String name, final int count, final NetworkLayer type) {
        super();
        this.name = name;
        this.count = count;
        this.type = type;
    }
}
