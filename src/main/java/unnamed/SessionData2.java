package unnamed;

import java.util.HashSet;

/**
 * Public mutable state; every field starts false, zero or null.
 */
public final class SessionData2 {

	public boolean ready;
	public boolean active = false;
	public int scrollOffset = 0;
	private AcceptingSlot acceptor = null;
	public CachingBlockView listener = null;
	public TargetSelection selectedTarget = null;
	public int windowWidth = 0;
	public int lastAction = 0;
	public boolean dirty = false;
	public int mode = 0;
	public HashSet pendingIds = null;
	public int tickCount = 0;

	public SessionData2() {
	}
}
