package unnamed;

/**
 * Named only as the type of the unused field ParticleSpark.renderPass; nothing calls it, so it has
 * no members.
 */
public interface RenderPass {
}
