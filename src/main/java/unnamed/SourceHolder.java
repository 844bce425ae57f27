package unnamed;

/**
 * Named only as the type of the unused field TextureRule.sourceHolder; nothing calls it, so it has
 * no members.
 */
public interface SourceHolder {
}
