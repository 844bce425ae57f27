package unnamed;

/**
 * Named only as the type of the unused field RenderContext.vertexBuffer; nothing calls it, so it
 * has no members.
 */
public final class shArrayReader {
}
