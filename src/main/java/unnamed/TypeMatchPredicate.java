package unnamed;

public final class TypeMatchPredicate implements EntitySelector
{
    @Override
    public final boolean select(final Entity obj)
    {
        // Only Inventory entities that report themselves empty match.
        return obj instanceof Inventory && obj.isEmpty();
    }
}
