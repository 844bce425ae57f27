package unnamed;

/**
 * Named only as the type of the unused field ArrayResolver.properties; nothing calls it, so it has
 * no members.
 */
public final class TextureProperties {
}
