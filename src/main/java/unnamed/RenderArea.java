package unnamed;

/**
 * Named only as the type of the unused field FlameParticle.renderArea; nothing calls it, so it has
 * no members.
 */
public interface RenderArea {
}
