package unnamed;

/**
 * An action an overlay module offers under a name (HandlerRegistry keeps them in a list); execute
 * runs it against the module's settings.
 */
public abstract class BoundingBox2 {
    public final Widget2 options;
    public final String name;

    public BoundingBox2(Widget2 options, String name) {
        this.options = options;
        this.name = name;
    }

    public abstract void execute();
}
