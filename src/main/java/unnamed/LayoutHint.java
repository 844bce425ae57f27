package unnamed;

/**
 * Named only as the type of the unused field AbstractDragHandler.layoutHint; nothing calls it, so
 * it has no members.
 */
public interface LayoutHint {
}
