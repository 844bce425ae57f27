/*
 * Disposes of an AWT window as soon as closing it is requested.
 */
package unnamed;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

public final class WindowCloser extends WindowAdapter {
	private GameDialog window;

	@Override
	public final void windowClosing(WindowEvent event) {
		event.getWindow().dispose();
	}
}
