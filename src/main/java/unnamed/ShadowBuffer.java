package unnamed;

/**
 * Named only as the type of the unused field VillagerRenderer.shadowBuffer; nothing calls it, so it
 * has no members.
 */
public interface ShadowBuffer {
}
