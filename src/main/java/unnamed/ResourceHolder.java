package unnamed;

/**
 * The type of the unused fields StateChangeHandler.holder, Priority.tag and EnumSwitchMap4.state,
 * and of the overlay's entries (Launcher.entries) that GameOverScreen walks, reading their model.
 */
public class ResourceHolder {
    public Model model;
}
