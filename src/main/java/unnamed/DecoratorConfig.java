package unnamed;

/**
 * Named only as the type of the unused field TreeBiome.decorator; nothing calls it, so it has no
 * members.
 */
public final class DecoratorConfig {
}
