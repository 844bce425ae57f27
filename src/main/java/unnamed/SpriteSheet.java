package unnamed;

/**
 * Named only as the type of the unused field SpriteBatch.spriteSheet; nothing calls it, so it has
 * no members.
 */
public interface SpriteSheet {
}
