package unnamed;

/**
 * Named only as the type of the unused field TextRenderer2.glyphCache; nothing calls it, so it has
 * no members.
 */
public interface GlyphCache {
}
