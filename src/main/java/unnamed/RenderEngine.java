package unnamed;

/**
 * Named only as the type of the unused field StatusBarRenderer.renderEngine; nothing calls it, so
 * it has no members.
 */
public interface RenderEngine {
}
