package unnamed;

/**
 * The action HandlerRegistry lists before SetTimeCommand. Nothing in the client names its module or
 * tells what it does, so it belongs to no module and running it changes nothing. Otherwise only the
 * type of unused fields (TamableDogRenderer.renderTarget, MainMenuScreen2.throttleHandler).
 */
public final class ThrottleHandler extends BoundingBox2 {
    public ThrottleHandler() {
        super(null, ThrottleHandler.class.getSimpleName());
    }

    @Override
    public final void execute() {
    }
}
