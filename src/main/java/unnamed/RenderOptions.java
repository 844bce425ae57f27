package unnamed;

/**
 * Named only as the type of unused fields (WanderingMobRenderer.clientSettings,
 * ParticleRenderer.renderOptions); nothing calls it, so it has no members.
 */
public interface RenderOptions {
}
