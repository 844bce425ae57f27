package unnamed;

/**
 * Named only as the type of the unused field Angles.hudRenderer; nothing calls it, so it has no
 * members.
 */
public interface HudRenderer {
}
