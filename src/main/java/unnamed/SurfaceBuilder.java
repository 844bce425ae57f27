package unnamed;

/**
 * Named only as the type of the unused field WoodlandBiome.surfaceRule; nothing calls it, so it
 * has no members.
 */
public final class SurfaceBuilder {
}
