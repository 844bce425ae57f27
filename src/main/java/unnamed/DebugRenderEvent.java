package unnamed;

/**
 * Posted each frame after the HUD modules draw, with the scaled resolution the HUD draws at;
 * while the game's own debug text shows, only on the overlay's menu screens.
 */
public class DebugRenderEvent extends ContextHolder {
    public ZoomScaler value;

    public DebugRenderEvent(ZoomScaler value) {
        this.value = value;
    }
}
