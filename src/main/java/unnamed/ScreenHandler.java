package unnamed;

/**
 * The handler that runs while the session screen (GameScreen) is open: closing the screen stops
 * it, and Ctrl+P stops it when the shortcut setting is on. Nothing in this tree starts any work
 * under it, so current is a handler with nothing to stop.
 */
public class ScreenHandler {
	public static ScreenHandler current = new ScreenHandler();

	public void stop() {
	}
}
