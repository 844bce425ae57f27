/*
 * Mouse adapter that handles only presses and first tests modifier bit 4 before throwing in either
 * branch.
 */
package unnamed;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

public final class ClickBlocker extends MouseAdapter {

    @Override
    public final void mousePressed(MouseEvent event) {
        boolean rightButton = (event.getModifiers() & 4) != 0;
        if (rightButton) {
            throw null;
        }
        throw null;
    }

}
