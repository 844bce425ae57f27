package unnamed;

/**
 * WorldAccess.entityFilter: picks the hostile creatures, those that implement WorldAccess.
 */
public final class LightSource implements EntityFilter
{
    @Override
    public final boolean test(final Entity obj)
    {
        return obj instanceof WorldAccess;
    }
}
