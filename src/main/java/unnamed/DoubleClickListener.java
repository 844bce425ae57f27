package unnamed;

/**
 * Named only as the type of the unused field FontRenderer.clickListener; nothing calls it, so it
 * has no members.
 */
public interface DoubleClickListener {
}
