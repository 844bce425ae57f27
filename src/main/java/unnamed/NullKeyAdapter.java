/*
 * Key listener whose keyTyped throws NullPointerException for every typed key.
 */
package unnamed;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

public final class NullKeyAdapter extends KeyAdapter {
    @Override
    public final void keyTyped(KeyEvent event) {
        throw null;
    }
}
