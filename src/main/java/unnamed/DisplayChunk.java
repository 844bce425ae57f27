package unnamed;

/**
 * Named only as the type of the unused static field StatusEffectHud.GL_TEXTURE2D; nothing calls
 * it, so it has no members.
 */
public final class DisplayChunk {
}
