package unnamed;

/**
 * Matches tamed canines that have flag 16 set.
 */
public final class FlaggedEntityFilter implements EntityFilter {
    /**
     * Tests whether an entity is a tamed canine with flag 16 set.
     * @param entity The entity potentially matching this filter.
     * @return true if the entity is a HorseEntity with flag 16 set, or false if not.
     */
    @Override
    public final boolean test(Entity entity) {
        // Anything other than a HorseEntity, including null, fails the instanceof test and is
        // rejected.
        if (entity instanceof HorseEntity && ((HorseEntity) entity).hasFlag(16)) {
            return true;
        }
        return false;
    }
}
