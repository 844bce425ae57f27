package unnamed;

public final class WingedEntityPredicate implements EntityFilter {

    @Override
    public final boolean test(Entity entity) {
        // Matches only living entities whose material is not NONE.
        return entity instanceof LivingEntity && ((LivingEntity) entity).getMobType() != MaterialType.NONE;
    }
}
