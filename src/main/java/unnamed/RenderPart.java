package unnamed;

/**
 * Named only as the type of the unused field BlockOutlineRenderer.part; nothing calls it, so it
 * has no members.
 */
public interface RenderPart {
}
