package unnamed;

/**
 * Named only as the type of the unused fields OrbitingRenderer.model and
 * BlockOutlineRenderer.model; nothing calls it, so it has no members.
 */
public final class RenderModel {
}
