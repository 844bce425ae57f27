package unnamed;

/**
 * Named only as the type of the unused field ForwardingBiome.property; nothing calls it, so it has
 * no members.
 */
public final class BiomeProperty {
}
