package unnamed;

/**
 * Named only as the type of the unused field TextureProcessor.helper; nothing calls it, so it has
 * no members.
 */
public interface PaddingHelper {
}
