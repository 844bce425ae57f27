package unnamed;

/**
 * The two kinds of stored light. Sky light reads 15 where nothing is stored, block light 0.
 */
public enum LightType
{
    SKY(15),
    BLOCK(0);

    public final int defaultValue;

    private LightType(int defaultValue)
    {
        this.defaultValue = defaultValue;
    }
}
