package unnamed;

/**
 * Named only as the type of the unused field BrewingStandBlock.cache; nothing calls it, so it
 * has no members.
 */
public interface EmitterCache {
}
