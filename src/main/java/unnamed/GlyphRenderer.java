package unnamed;

/**
 * Named only as the type of unused fields (FontRenderer2.chest, TextRenderer2.renderer); nothing
 * calls it, so it has no members.
 */
public interface GlyphRenderer {
}
