package unnamed;

public abstract class BaseFactory implements Identifiable {

    private EventBus bus;
    private CameraState state;
    /**
     * Starts null; nothing in this class assigns it.
     */
    public static BaseFactory instance = null;

    /** The driver's texture limits, as the driver check filled them. */
    public RenderStateInstance getLimits() {
        return RenderStateInstance.instance;
    }
}
