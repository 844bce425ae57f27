package unnamed;

public final class TypeMatchPredicate implements EntityFilter
{
    @Override
    public final boolean test(final Entity obj)
    {
        // Only Inventory entities that are still alive match.
        return obj instanceof Inventory && obj.isEntityAlive();
    }
}
