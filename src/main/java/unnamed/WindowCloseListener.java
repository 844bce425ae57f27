/*
 * Disposes the wrapped frame when the user asks to close its window.
 */
package unnamed;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

public final class WindowCloseListener extends WindowAdapter {
    private WorldRef frame;

    public WindowCloseListener(WorldRef frame) {
        this.frame = frame;
    }

    public final void windowClosing(WindowEvent event) {
        this.frame.dispose();
    }
}
