package unnamed;

/**
 * A part that provides a screen and registers it with the game client when activated; editor is
 * the screen it provides.
 */
public abstract class ModuleBase {
    public GuiScreenHandler editor;

    public abstract void activate();
}
