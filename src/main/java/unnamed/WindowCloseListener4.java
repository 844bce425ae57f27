package unnamed;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * Other window events keep WindowAdapter's empty handlers.
 */
public final class WindowCloseListener4 extends WindowAdapter
{
   // Closing the window always ends in a NullPointerException.
   public final void windowClosing(final WindowEvent event)
   {
      throw null;
   }
}
