/*
 * Plain mutable state with public fields. The empty constructor leaves the counters at zero, the
 * references at null and the flags at false.
 */
package unnamed;

import java.util.HashSet;

public final class SessionData2 {

	/**
	 * This field has no initializer, so it also starts at 0.
	 */
	public int ready;
	public int active = 0;
	public int scrollOffset = 0;
	private AcceptingSlot acceptor = null;
	public int listener = 0;
	public BlockRenderer selectedTarget = null;
	public boolean windowWidth = false;
	public CachingBlockView lastAction = null;
	public boolean dirty = false;
	public boolean mode = false;
	public HashSet pendingIds = null;
	public int tickCount = 0;

	public SessionData2() {
	}
}
