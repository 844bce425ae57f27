/*
 * Holds two public flags, strict and enabled, which callers read after construction.
 */
package unnamed;

public final class SpawnRequest implements EventListener
{
    private PriorityLevel chunkRegion;
    public boolean enabled;
    private SectionRef sectionRef;
    private Zombie chunkSource;
    public boolean strict;
    private WidgetGroup heightMap;
    private MipmapTexture noise;

    public SpawnRequest(final Zombie source, final boolean b, final boolean b2, final Object o)
    {
        // The extra Object argument is ignored; only source and the two flags are forwarded.
        this(source, b, b2);
    }

    public SpawnRequest(final Zombie source, final boolean strict, final boolean enabled)
    {
        this.strict  = false;
        this.enabled = false;
        this.strict  = strict;
        this.enabled = enabled;
    }
}
