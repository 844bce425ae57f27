package unnamed;

import java.util.List;

/**
 * The session the session screen (GameScreen) lists, as the launcher holds it: whether one is
 * active, its entries, and the owner of the entries' buttons. Nothing in this tree starts a
 * session, so it stays inactive and the screen shows its "none" line.
 */
public final class GameSession {
	public boolean active;
	public List<Object> entries;
	public ButtonOwner buttonOwner;
}
