package unnamed;

/**
 * Named only as the type of the unused field ViewState.sidePanel; nothing calls it, so it has no
 * members.
 */
public final class FontRenderer5 {
}
