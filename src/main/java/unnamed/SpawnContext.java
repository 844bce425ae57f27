package unnamed;

/**
 * A VersionRange that names one exact version, parsed from a plain non-negative number.
 */
public final class SpawnContext extends VersionRange
{
    private int version;

    public SpawnContext(int version)
    {
        this.version = version;
    }
}
