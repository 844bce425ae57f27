package unnamed;

/**
 * Named only as the type of the unused field ExperienceOrbRenderer.orbModel; nothing calls it, so
 * it has no members.
 */
public interface OrbModel {
}
