package unnamed;

public final class ResourceKey
{
    private CauseAwareException registry;

    public int sortIndex;
    public String name;
    private String displayName;

    /**
     * Keeps the name as given; a null name throws on the lower-case call.
     */
    public ResourceKey(String name)
    {
        this.name = name;
        name.toLowerCase();
    }
}
