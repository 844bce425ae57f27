package unnamed;

public final class EmptySlotPredicate implements EntitySelector {
    @Override
    public final boolean apply(Entity entity) {
        // Matches only living entities that neither ride nor carry another entity.
        return entity.isAlive() && entity.vehicle == null && entity.passenger == null;
    }
}
