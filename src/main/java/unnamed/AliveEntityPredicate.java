package unnamed;

/**
 * Accepts an entity only while it reports itself alive.
 */
public final class AliveEntityPredicate implements EntityFilter {
   @Override
   public final boolean test(Entity entity) {
      return entity.isAlive();
   }
}
