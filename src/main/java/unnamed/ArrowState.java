package unnamed;

/**
 * Which move arrow of a ResourcePackList row the mouse is over: none, the upper one or the
 * lower one.
 */
public enum ArrowState {
	NONE,
	UP,
	DOWN;
}
