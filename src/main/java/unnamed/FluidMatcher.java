package unnamed;

/**
 * Named only as the type of an unused field of SelectableGridList; nothing calls it, so it has no members.
 */
public interface FluidMatcher {
}
