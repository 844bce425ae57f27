package unnamed;

/**
 * Named only as the type of the unused field OrbitingRenderer.sprite; nothing calls it, so it has
 * no members.
 */
public final class Sprite {
}
