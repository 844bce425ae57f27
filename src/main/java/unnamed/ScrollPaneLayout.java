package unnamed;

/**
 * Named only as the type of the unused field RenderContext.shaderProgram; nothing calls it, so it
 * has no members.
 */
public interface ScrollPaneLayout {
}
