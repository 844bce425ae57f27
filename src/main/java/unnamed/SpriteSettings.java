package unnamed;

/**
 * Which extra sprites AtlasSprite loads beside a sprite while extra sprites are on
 * (Config2.isExtraSpritesEnabled): both are on unless a setting turns them off.
 */
public final class SpriteSettings {
	/** Loads the derived sprite, the sprite's name with the first suffix. */
	public static boolean loadDerived = true;
	/** Loads the next sprite, the sprite's name with the second suffix. */
	public static boolean loadNext = true;
}
