/*
 * Hides the given layout when Enter is pressed (AWT key code 10, VK_ENTER); every other key is
 * ignored.
 */
package unnamed;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

public final class EnterKeyListener extends KeyAdapter
{
    private DefaultLayout menu;

    public EnterKeyListener(DefaultLayout menu)
    {
        this.menu = menu;
    }

    @Override
    public final void keyPressed(KeyEvent event)
    {
        if (event.getKeyCode() == 10)
        {
            this.menu.hide();
        }
    }
}
