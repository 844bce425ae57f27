package unnamed;

/**
 * Held or passed along by AnimationHandler and JsonNode without any of its members being used, so
 * it has none.
 */
public class TextureStats {
}
