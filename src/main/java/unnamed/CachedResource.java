package unnamed;

/**
 * Named only as the type of the unused fields ChatRequest.sender and WeightedItemStack.weight (and
 * of the ChatRequest constructor argument stored there); nothing calls it, so it has no members.
 */
public class CachedResource {
}
