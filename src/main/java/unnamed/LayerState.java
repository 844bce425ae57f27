package unnamed;

/**
 * Named only as the type of the unused field TamableDogRenderer.overlay; nothing calls it, so it
 * has no members.
 */
public interface LayerState {
}
