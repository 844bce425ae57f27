/*
 * Closing the window runs the shared exit action with a null event.
 */
package unnamed;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

public final class WindowCloseListener3 extends WindowAdapter {
   public final void windowClosing(WindowEvent windowEvent) {
      ExitAction.instance.actionPerformed(null);
   }
}
