/*
 * Tracks mouse deltas; resetMouse grabs the cursor through LWJGL Mouse and zeroes both deltas
 * together.
 */
package unnamed;

import org.lwjgl.input.Mouse;

public final class MouseInputHandler
{
    private ObjectNode buttonState;
    private SpreadOreFeature keyState;
    public int mouseDeltaX;
    public int mouseDeltaY;
    private SettingsHolder2 listener;

    public final void resetMouse()
    {
        Mouse.setGrabbed(true);
        mouseDeltaX = mouseDeltaY = 0;
    }
}
