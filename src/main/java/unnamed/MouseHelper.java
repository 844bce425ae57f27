package unnamed;

/**
 * How far the mouse moved since the last frame, which the camera turns the view by; the renderer
 * reads the movement into it each frame while the mouse is grabbed.
 */
public class MouseHelper {
    public int deltaX;
    public int deltaY;
}
