/*
 * Accepts only entities that are alive, riding nothing and unridden.
 */
package unnamed;

public final class EmptySlotPredicate implements EntityFilter {
    @Override
    public final boolean test(Entity entity) {
        return entity.isAlive() && entity.ridingEntity == null && entity.riddenBy == null;
    }
}
