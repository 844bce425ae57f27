package unnamed;

/**
 * Posted each frame while the HUD editor, the mod menu or the settings screen is open, before
 * the HUD modules draw, with the scaled resolution the HUD draws at.
 */
public class ScreenOverlayEvent extends ContextHolder {
    public ZoomScaler value;

    public ScreenOverlayEvent(ZoomScaler value) {
        this.value = value;
    }
}
