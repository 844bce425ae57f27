package unnamed;

/**
 * Named only as the type of the unused field LightmapSettings.hover; nothing calls it, so it has
 * no members.
 */
public interface HoverInfo {
}
