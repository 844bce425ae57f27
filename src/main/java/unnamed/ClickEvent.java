/*
 * Stores a public integer index, which the constructor sets.
 */
package unnamed;

public class ClickEvent extends GeneratorSettings {
	private LogEntry layout;
	private ServerPinger renderer;
	private RecipeRegistry border;
	private PistonHeadBlock bounds;

	public int index;

	private Cursor listener;

	public ClickEvent(int index) {
		this.index = index;
	}
}
