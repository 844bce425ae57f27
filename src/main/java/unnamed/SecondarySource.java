package unnamed;

/**
 * Named only as the type of the unused field TextureRule.sourceHolder2; nothing calls it, so it
 * has no members.
 */
public interface SecondarySource {
}
