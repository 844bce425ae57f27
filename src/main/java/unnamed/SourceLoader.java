package unnamed;

/**
 * Named only as the type of the unused field SingletonHolder.iconSource; nothing calls it, so it
 * has no members.
 */
public final class SourceLoader {
}
