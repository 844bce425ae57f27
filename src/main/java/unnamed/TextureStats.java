package unnamed;

/**
 * Held by AnimationHandler without any of its members being used, so it has none.
 */
public class TextureStats {
}
