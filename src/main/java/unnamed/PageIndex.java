package unnamed;

/**
 * Named only as the type of the unused field WorldRenderState.background; nothing calls it, so it
 * has no members.
 */
public interface PageIndex {
}
