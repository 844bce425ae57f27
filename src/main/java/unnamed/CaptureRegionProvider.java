package unnamed;

import java.awt.Rectangle;

/**
 * Supplies the capture rectangle and text lines for a GUI screen, when active.
 */
public interface CaptureRegionProvider {

    /**
     * Returns whether this capture region is currently active.
     */
    boolean isActive();

    /**
     * Returns the capture rectangle bounds for the given GUI screen handler and slot.
     */
    Rectangle getBounds(GuiScreenHandler screenHandler, int cursorSlot);

    /**
     * Returns the string array for the given menu button and selected index.
     */
    String[] getLines(MenuButton button, int selectedIndex);

}
