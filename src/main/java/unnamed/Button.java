package unnamed;

/**
 * Named only as the type of the unused field FontRenderer.doneButton; nothing calls it, so it has
 * no members.
 */
public final class Button {
}
