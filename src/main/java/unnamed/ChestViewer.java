package unnamed;

/**
 * Named only as the type of the unused field ChestRenderer.viewer; nothing calls it, so it has no
 * members.
 */
public interface ChestViewer {
}
