package unnamed;

/**
 * What owns the buttons of the session screen's entries (GameSession.buttonOwner); GameScreen only
 * reads it into a field and a local that nothing reads further, so it has no members.
 */
public final class ButtonOwner {
}
