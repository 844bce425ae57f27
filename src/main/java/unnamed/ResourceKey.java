package unnamed;

public final class ResourceKey
{
    private CauseAwareException registry;

    public int sortIndex;
    public String name;
    private String displayName;

    /** The table the HUD's debug text reads through this class; each slot holds its own name. */
    public static String[] TABLE = new String[944];

    static {
        for (int i = 0; i < TABLE.length; i++) {
            TABLE[i] = "ResourceKey.TABLE[" + i + "]";
        }
    }

    /**
     * Keeps the name as given; a null name throws on the lower-case call.
     */
    public ResourceKey(String name)
    {
        this.name = name;
        name.toLowerCase();
    }
}
