package unnamed;

/**
 * Named only as the type of the unused field ChatScreen3.hoverHandler; nothing calls it, so it
 * has no members.
 */
public final class ShaderGate {
}
