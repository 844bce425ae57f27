package unnamed;

public final class WingedEntityPredicate implements EntityFilter {

    @Override
    public final boolean test(Entity entity) {
        // Matches only living entities that are not undead (the wither's targets).
        return entity instanceof LivingEntity && ((LivingEntity) entity).getMobType() != MaterialType.UNDEAD;
    }
}
