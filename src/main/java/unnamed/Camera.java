package unnamed;

/**
 * What the world renderer culls against: a box is visible when any part of it lies in view, and
 * fully visible when all of it does.
 */
public interface Camera extends EntryFilter {
    default boolean isBoxVisible(BoundingBox box) {
        return this.excludes(box);
    }

    default boolean isBoxFullyVisible(BoundingBox box) {
        return this.matches(box);
    }
}
