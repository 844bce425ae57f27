package unnamed;

/**
 * Named only as the type of the unused field ConnectedTextures.tileCache; nothing calls it, so it
 * has no members.
 */
public interface TileCache {
}
