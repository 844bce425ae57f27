package unnamed;

/**
 * Named only as the type of the unused field SingletonHolder.labelSource; nothing calls it, so it
 * has no members.
 */
public final class LabelSource {
}
