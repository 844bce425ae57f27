/*
 * AWT window listener that overrides only the window-closing callback.
 */
package unnamed;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

public final class WindowCloseListener2 extends WindowAdapter {
	@Override
	public final void windowClosing(WindowEvent event) {
		throw null;
	}

}
