package unnamed;

/**
 * Named only as the type of MipmapTexture's unused field source (set by one of its constructors);
 * nothing calls it, so it has no members.
 */
public final class Source {
}
