package unnamed;

/**
 * Named only as the type of the unused field MessageHolder.gui; nothing calls it, so it has no
 * members.
 */
public final class GuiLink {
}
