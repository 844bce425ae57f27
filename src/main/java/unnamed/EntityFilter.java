package unnamed;

/**
 * Picks which entities a world search returns (see World.getEntitiesOfClass).
 */
public interface EntityFilter {
    /** Entities that are alive. */
    EntityFilter DEFAULT = new AliveEntityPredicate();
    /** Entities that hold an inventory. */
    EntityFilter ANY = new TypeMatchPredicate();

    boolean test(Entity entity);
}
