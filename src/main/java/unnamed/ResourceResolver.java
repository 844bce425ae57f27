package unnamed;

/**
 * Named only as the type of the unused field NullFileSource.resolver; nothing calls it, so it has
 * no members.
 */
public interface ResourceResolver {
}
