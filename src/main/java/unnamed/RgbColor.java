package unnamed;

/**
 * Named only as the type of the unused field FlameParticle.tintColor; nothing calls it, so it has
 * no members.
 */
public interface RgbColor {
}
