package unnamed;

/**
 * Named only as the type of the unused field PlayerContainer.cursorStack; nothing calls it, so it
 * has no members.
 */
public final class CursorHolder {
}
