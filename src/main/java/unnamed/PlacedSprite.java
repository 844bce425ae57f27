package unnamed;

/**
 * Named only as the type of the unused field ParticleSpawner2.particleType; nothing calls it, so
 * it has no members. (SpriteEditor, the second copy of EditorScreen, uses the name for
 * EditorScreen's OffsetPoint.)
 */
public class PlacedSprite {
}
