package unnamed;

/**
 * Named only as the type of the unused field EntityRenderDispatcher.fontRendererInstance; nothing
 * calls it, so it has no members.
 */
public interface FontRendererHolder {
}
