package unnamed;

/**
 * Named only as the type of the unused field TextRenderer2.shadowState; nothing calls it, so it
 * has no members.
 */
public interface ShadowState {
}
